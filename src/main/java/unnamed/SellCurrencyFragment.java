/*
 * Shows the sell list for one currency. newInstance stores the id in the arguments, and
 * onCreateView wraps it in a CurrencySellListVm that is bound as the layout's presenter. Lazy
 * loading asks that view model for the list, and search passes it a new id.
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

public class SellCurrencyFragment extends LazyFragment {
    public static SellCurrencyFragment newInstance(String currencyId) {
        Bundle bundle = new Bundle();
        bundle.putString("currencyId", currencyId);
        SellCurrencyFragment f = new SellCurrencyFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Exists only after onCreateView; loadData and search use it directly, so they need the view
     * created first.
     */
    private CurrencySellListVm presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        String currencyId = getArguments().getString("currencyId");
        CurrencySellFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.currency_sell_frag, container, false);
        presenter = new CurrencySellListVm(currencyId);
        binding.setPresenter(presenter);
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
