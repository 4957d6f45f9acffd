/*
 * Shows the order book tab of the quote detail page; loadData does nothing, and depth data arrives
 * through updateDepth, which forwards it to the DepthListViewModel created in onCreateView.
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

public class QuotesDetailDepthFragment extends LazyFragment {
    private DepthListViewModel depthListViewModel;

    public QuotesDetailDepthFragment() {

    }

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
        QuotesDetailDepthFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.quotation_quotes_detail_depth_frag, container, false);
        depthListViewModel = new DepthListViewModel();
        binding.setViewModel(depthListViewModel);
        return binding.getRoot();
    }

    /**
     * 重写惰性加载方法
     */
    @Override
    protected void loadData() {

    }

    public void updateDepth(DepthData depthData) {
        // Null until onCreateView has run; depth pushed before then is ignored, and the next push
        // fills the list.
        if (depthListViewModel != null) {
            depthListViewModel.updateDepth(depthData);
        }
    }

}
