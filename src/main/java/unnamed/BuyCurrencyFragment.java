/*
 * Shows the buy list for one currency. The id travels from newInstance through the fragment
 * arguments into a CurrencyBuyListVm that is created with the view. Lazy loading asks that view
 * model for the list, and search hands it a new currency id.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.szzc.R;

public class BuyCurrencyFragment extends LazyFragment {

    public static BuyCurrencyFragment newInstance(String currencyId) {
        Bundle bundle = new Bundle();
        bundle.putString("currencyId", currencyId);
        BuyCurrencyFragment f = new BuyCurrencyFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Assigned only in onCreateView, so loadData and search use it directly and need the view to
     * exist first.
     */
    private CurrencyBuyListVm presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        String currencyId = getArguments().getString("currencyId");
        CurrencyBuyFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.currency_buy_frag, container, false);
        presenter = new CurrencyBuyListVm(currencyId);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        presenter.loadBuyOrSellList();
    }

    public void search(String currencyId) {
        presenter.onCurrencyChanged(currencyId);
    }
}
