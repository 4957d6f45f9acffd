/*
 * Shows the recent-trades tab of the quote detail page; it loads nothing itself and instead passes
 * RecentDeals pushed through updateDeals to its DealListViewModel.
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

public class QuotesDetailDealFragment extends LazyFragment {
    private DealListViewModel dealListViewModel;

    public QuotesDetailDealFragment() {}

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
        DealListBinding binding = DataBindingUtil.inflate(inflater, R.layout.quotation_quotes_detail_deal_frag, container, false);
        dealListViewModel = new DealListViewModel();
        binding.setViewModel(dealListViewModel);
        return binding.getRoot();
    }

    /**
     * 重写惰性加载方法
     */
    @Override
    protected void loadData() {

    }

    public void updateDeals(RecentDeals recentDeals) {
        // The view model exists only after onCreateView, so updates that arrive earlier are
        // dropped rather than failing.
        if (dealListViewModel != null) {
            dealListViewModel.updateDeals(recentDeals);
        }
    }
}
