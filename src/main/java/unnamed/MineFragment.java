/*
 * Hosts the profile tab. It inflates the mine_frag layout and binds a new MineViewModel to it. On
 * every resume it asks the view model to reload the profile record and the cached user info.
 * loadData is left empty, so all refreshing happens in onResume.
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

public class MineFragment extends LazyFragment {

    MineViewModel mineViewModel;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        MineFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.mine_frag, container, false);
        mineViewModel = new MineViewModel();
        binding.setViewModel(mineViewModel);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mineViewModel.loadMine();
        mineViewModel.loadUserInfo();
    }


}
