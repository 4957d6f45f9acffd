/*
 * Hosts the quotation screen. It inflates the layout, hands the pager and tabs to a
 * QuotationTabsController that loads the tabs from the server, and adds a search button to the
 * toolbar. Lazy loads after the first one ask the controller to reload whichever page is showing.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.basic.LazyFragment;
import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

public class QuotationFragment extends LazyFragment {
    private QuotationTabsController tabsController;
    /**
     * Starts false; once set it stays true for the fragment's life, so every later lazy load
     * refreshes the current page.
     */
    private boolean loaded = false;

    public QuotationFragment() {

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
        QuotationFragBinding binding = DataBindingUtil.inflate(inflater, R.layout.quotation_frag,container, false);
        tabsController = new QuotationTabsController(binding.pager,binding.tabs, getChildFragmentManager());
        binding.setViewModel(tabsController);

        binding.toolbar.setRightListener(new ToolBar.RightButtonListener() {
            @Override
            public String getRightText() {
                // Null text together with an icon gives an icon-only button, which opens the
                // search route.
                return null;
            }

            @Override
            public int getRightIcon() {
                return R.drawable.icon_search;
            }

            @Override
            public void onRightClick(View v) {
                ARouter.getInstance().build("/factory/common/SearchAct").navigation();
            }
        });

        // The left button is given no listener.
        binding.toolbar.setLeftListener(null);

        return binding.getRoot();
    }

    /**
     * 重写惰性加载方法
     * 首次调用只设置已初始化标志，之后每次调用都刷新当前页
     */
    @Override
    protected void loadData() {
        if (loaded) {
            tabsController.refreshCurrentPage();
        } else {
            loaded = true;
        }
    }

}
