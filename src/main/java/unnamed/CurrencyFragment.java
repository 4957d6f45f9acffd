/*
 * Hosts the currency pager. The view builds a CurrencyMainVm from the child fragment manager, the
 * pager and the tabs. Each lazy load registers that view model as the IPC listener, requests the
 * trade price and resumes the page currently shown.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.szzc.R;

import java.util.List;

public class CurrencyFragment extends LazyFragment {
    private CurrencyMainVm pagerAdapter;
    private CurrencyFragBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle b) {
        binding = DataBindingUtil.inflate(inflater, R.layout.currency_frag, container, false);
        pagerAdapter = new CurrencyMainVm(getChildFragmentManager(), binding.pager, binding.tabs);
        binding.setViewModel(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        binding.pager.setOffscreenPageLimit(3);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // The view model exists only after onCreateView, so a load before that does nothing.
        if (null != pagerAdapter) {
            IpcClient.getInstance().setListener(pagerAdapter);
            pagerAdapter.requestTradePrice();
            List<Fragment> fragments = pagerAdapter.fragments;
            if (fragments.size() > 0) {
                // The pager's current index picks the fragment from the view model's list; the
                // size check avoids reading from an empty list.
                Fragment currentItem = fragments.get(binding.pager.getCurrentItem());
                currentItem.onResume();
            }
        }
    }
}
