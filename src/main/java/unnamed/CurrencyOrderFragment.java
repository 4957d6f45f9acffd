/*
 * Shows one list of currency orders, chosen by a type and a currency id that are passed through
 * the fragment arguments. The view creates a CurrencyOrderListVm from both, and each lazy load
 * refreshes its pager.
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

public class CurrencyOrderFragment extends LazyFragment {

    public static CurrencyOrderFragment newInstance(String type, String currencyId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("currencyId", currencyId);
        CurrencyOrderFragment f = new CurrencyOrderFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Set in onCreateView; loadData reads it directly, so it relies on the view having been
     * created.
     */
    private CurrencyOrderListVm presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        // Both values come from the bundle built in newInstance; without setArguments,
        // getArguments returns null here.
        String type = getArguments().getString("type");
        String currencyId = getArguments().getString("currencyId");
        CurrencyOrderFragBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.currency_order_frag, container, false);
        presenter = new CurrencyOrderListVm(type, currencyId);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // Loads the first page through the list's refresh handler.
        if (null != presenter.getPager()) {
            presenter.getPager().refresh();
        }
    }
}
