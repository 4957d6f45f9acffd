/*
 * Hosts the form for releasing a buy order in one currency. newInstance stores the currency id in
 * the arguments, and the view binds a BuyOrderReleaser created from that id. loadData is empty, so
 * nothing is fetched on lazy load and all setup happens when the view is created.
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

public class ReleaseBuyOrderFragment extends LazyFragment {

    /**
     * The parameter is the currency id; it is stored under the "currencyId" key that onCreateView
     * reads back.
     */
    public static ReleaseBuyOrderFragment newInstance(String data) {

        Bundle bundle = new Bundle();
        bundle.putString("currencyId", data);
        ReleaseBuyOrderFragment fragment = new ReleaseBuyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        String currencyId = getArguments().getString("currencyId");
        CurrencyReleaseBuyOrderFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.currency_release_buy_order_frag, container, false);
        // The releaser is given the protocol links' container from the binding along with the currency id.
        BuyOrderReleaser releaser = new BuyOrderReleaser(currencyId, binding.protocol);
        binding.setViewModel(releaser);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {}
}
