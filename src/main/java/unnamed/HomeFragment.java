/*
 * Home tab fragment. It inflates the home layout, creates a HomePresenter as the binding view
 * model, and adds a toolbar eye button that flips the view model's masked flag. A
 * loginStatusChanged broadcast triggers presenter.refresh; the receiver is registered at view
 * creation and unregistered in onDestroy. loadData, the LazyFragment hook, registers the presenter
 * as the IpcClient listener, requests rates and starts the banner.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

public class HomeFragment extends LazyFragment {

    private HomeFragBinding binding;
    private HomePresenter presenter;

    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refresh();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_frag, container, false);
        presenter = new HomePresenter(binding);
        binding.setViewModel(presenter);

        // This eye button is action index 0, the only action added here. It shows eye_open while
        // unmasked and eye_close while masked, and each tap swaps both the icon and the flag.
        binding.toolBar.addAction(new ToolBar.ImageAction(R.drawable.eye_open) {
            @Override
            public void performAction(View view) {
                if (presenter.getViewModel().isMasked()) {
                    binding.toolBar.setActionImage(0, R.drawable.eye_open);
                    presenter.getViewModel().setMasked(false);
                } else {
                    binding.toolBar.setActionImage(0, R.drawable.eye_close);
                    presenter.getViewModel().setMasked(true);
                }
            }
        });
        binding.toolBar.setLeftListener(null);

        // The receiver is registered on the activity, not the view, so it keeps calling
        // presenter.refresh until onDestroy unregisters it.
        getActivity().registerReceiver(loginStatusReceiver, new IntentFilter("loginStatusChanged"));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(loginStatusReceiver);
    }

    @Override
    protected void loadData() {
        // Builds a presenter only when none exists. executePendingBindings applies the new view
        // model at once instead of on the next binding pass.
        if (presenter == null) {
            presenter = new HomePresenter(binding);
            binding.setViewModel(presenter);
            binding.executePendingBindings();
        }

        // Query okex rates.
        IpcClient.getInstance().setListener(presenter);
        // If IpcClient is connected, the rate request goes out now. Otherwise it is sent once
        // after 1200 ms, without checking the connection again.
        if (IpcClient.getInstance().isConnected()) {
            IpcClient.getInstance().send("", "OKEXNewPrice");
        } else {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IpcClient.getInstance().send("", "OKEXNewPrice");
                }
            }, 1200);
        }
        binding.bannerView.startFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Flipping stops when the fragment is hidden. Only loadData starts it again.
        if (hidden) {
            binding.bannerView.stopFlipping();
        }
    }

}
