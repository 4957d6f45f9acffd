/*
 * Builds the quotation tabs at run time. The constructor starts an asynchronous currency query,
 * and its success callback adds a fixed favorites tab followed by one CoinQuotesFragment per
 * returned currency, then attaches the pager adapter and tab strip. It tracks the selected page so
 * refreshCurrentPage can force a lazy load on it. Until the query succeeds with a non-empty list,
 * pages stays empty and no adapter is set.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.rd.basic.LazyFragment;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.QuotationService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class QuotationTabsController {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;

    /**
     * pages and titles are parallel lists filled together in addTabs, so index i in each belongs
     * to the same tab.
     */
    private List<Fragment> pages = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    //当前所在页的索引
    private int currentPosition = 0;


    public QuotationTabsController(ViewPager viewPager, TabLayout tabLayout, FragmentManager fragmentManager) {
        this.viewPager = viewPager;
        this.fragmentManager = fragmentManager;
        this.tabLayout = tabLayout;

        loadTabs();
    }

    /**
     * 加载tab数据
     * tab根据服务端返回的币种数据动态生成
     */
    private void loadTabs() {
        CoinDetail detail = new CoinDetail();
        // Fixed request values for the tab query; the same three are sent every time.
        detail.setType("10"); //tab请求固定信息
        detail.setIsBchange("10");
        detail.setIsShelves("10");
        RetrofitClient.getService(QuotationService.class).getQueryCurrency(detail).enqueue(new ApiCallback<ApiResponse<PageResult<CoinSummary>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CoinSummary>>> call, Response<ApiResponse<PageResult<CoinSummary>>> response) {
                // A null or empty list adds no tabs and sets no adapter, leaving the pager blank.
                if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {

                } else {
                    addTabs(response.body().getData().getList());
                    // Must follow addTabs, because the adapter and the title callback read pages
                    // and titles.
                    setupPager();
                }
            }
        });
    }

    private void setupPager() {
        TabBinder pagerAdapter = new TabBinder(fragmentManager, pages);
        pagerAdapter.setPagerState(new TabBinder.PagerState() {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 4 pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Opens on index 1, the first currency tab, rather than the favorites tab at 0.
        viewPager.setCurrentItem(1);
    }

    private void addTabs(List<CoinSummary> coins) {
        titles.add("自选");
        pages.add(new OptionalCoinFragment());

        for (CoinSummary coin: coins) {
            titles.add(coin.getName());
            pages.add(CoinQuotesFragment.newInstance(coin.getId()));
        }
    }

    public void refreshCurrentPage() {
        // The size check makes this do nothing before the tab query has succeeded; otherwise
        // lazyLoad(true) is called on the page at the last selected index.
        if (pages.size() > 0) {
            ((LazyFragment)pages.get(currentPosition)).lazyLoad(true);
        }
    }
}
