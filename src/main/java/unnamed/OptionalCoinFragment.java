/*
 * Hosts the favorites list page. onCreateView binds a fresh OptionalCoinListViewModel, and each
 * lazy load makes it the IpcClient listener and requests the list, but only while
 * MainActivity.currentTab is 1. Logged-in users send "CurrencyOptional" with their user id; others
 * send "OptionalCoin" with a map filled by CoinUtils.fillOptional, matching the two callbacks the
 * view model splits by login state.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.factory.MainActivity;
import com.rd.szzc.R;

import java.util.HashMap;

public class OptionalCoinFragment extends LazyFragment {
    private QuotationOptionalFragBinding binding;
    private OptionalCoinListViewModel optionalCoinListViewModel;

    public OptionalCoinFragment() {}

    /**
     * 加载布局文件
     * @param inflater  布局加载器
     * @param container 布局容器
     * @param savedInstanceState 保存数据
     * @return 视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.quotation_optional_frag, container, false);
        optionalCoinListViewModel = new OptionalCoinListViewModel();
        binding.setViewModel(optionalCoinListViewModel);
        return binding.getRoot();
    }

    /**
     * 重写惰性加载方法
     */
    @Override
    protected void loadData() {
        // Recreates the view model if none exists yet; binding must already have been set by
        // onCreateView for this branch to work.
        if (optionalCoinListViewModel == null) {
            optionalCoinListViewModel = new OptionalCoinListViewModel();
            binding.setViewModel(optionalCoinListViewModel);
            binding.executePendingBindings();
        }
        //如果布局文件正处于显示状态，则提交数据在布局上展示
        if (MainActivity.currentTab == 1) {
            // The view model becomes the IpcClient listener before either request is sent.
            IpcClient.getInstance().setListener(optionalCoinListViewModel);
            if (LoginSession.isLoggedIn()) {
                UserRequest param = new UserRequest(PreferenceCache.getInstance().getByType(UserInfo.class).getUserId());
                IpcClient.getInstance().send(param, "CurrencyOptional");
            } else {
                HashMap<Integer, String> params = new HashMap<>();
                CoinUtils.fillOptional(params);
                IpcClient.getInstance().send(params, "OptionalCoin");
            }
        }
    }
}
