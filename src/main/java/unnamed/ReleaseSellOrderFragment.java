/*
 * Hosts the form for releasing a sell order in one currency. newInstance stores the currency id,
 * and the view binds a SellOrderReleaser created from it. loadData is empty, so all setup happens
 * when the view is created.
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

public class ReleaseSellOrderFragment extends LazyFragment {

    public static ReleaseSellOrderFragment newInstance(String data) {

        Bundle bundle = new Bundle();
        bundle.putString("currencyId", data);
        ReleaseSellOrderFragment fragment = new ReleaseSellOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        String currencyId = getArguments().getString("currencyId");
        SellOrderFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.currency_release_sell_order_frag, container, false);
        // Besides the currency id, the releaser receives the binding's root layout view.
        SellOrderReleaser releaser = new SellOrderReleaser(currencyId, binding.rootLayout);
        binding.setViewModel(releaser);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
    }
}
