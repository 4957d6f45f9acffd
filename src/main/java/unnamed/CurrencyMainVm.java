/*
 * Drives the currency trading screen: a pair picker popup, a three-page pager of buy, sell and
 * order fragments, a release button and a live price. The constructor starts loadCurrencyPairs.
 * Its first non-empty response builds the popup, selects the first pair, creates the fragments and
 * sends an FbTradePrice request over IpcClient; currencyLoaded makes that setup run only once.
 * Picking a different pair pushes the new id into all three fragments and requests its price
 * again. Prices come back through onFbTradePrice, the one QuoteListener callback with a body.
 * currentCurrencyId and pairName are shared by the popup, the release check and the order-form
 * button.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.ObservableField;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.PopupWindow;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencyMainVm implements QuoteListener {
    public FragmentManager fragmentManager;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Filled in setupPager in the fixed order buy, sell, orders. The popup listener casts entries
     * by index 0, 1 and 2, so that order must hold.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first pair list arrives. onPopupClick uses it only once currencyLoaded
     * is true.
     */
    public CurrencyTypePopup popup;

    public ObservableField<String> pairName = new ObservableField<>();
    public ObservableField<String> tradePrice;


    /**
     * Set before fillCurrencyPairs runs, so later responses skip setup and only show the popup. It
     * stays false while responses are empty, so the next popup click fetches again.
     */
    private boolean currencyLoaded = false;
    /**
     * A single request object reused for every FbTradePrice send; only its currency id changes.
     */
    private CurrencyRequest priceRequest;

    private String currentCurrencyId;

    /**
     * True only while logged in and while the selected pair allows release; see
     * updateReleaseEnabled.
     */
    public ObservableField<Boolean> releaseEnabled = new ObservableField<>(false);
    /**
     * Tracks popup visibility: set true when the popup is shown and false by the dismiss listener.
     */
    public ObservableField<Boolean> popupOpened = new ObservableField<>(false);

    public CurrencyMainVm(FragmentManager fragmentManager, ViewPager viewPager, TabLayout tabLayout) {
        tradePrice = new ObservableField<>();
        priceRequest = new CurrencyRequest();
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        String defaultCurrencyPrice = "0";
        // Html.fromHtml turns the &yen; entity into the yen sign. This placeholder stays until the
        // first FbTradePrice message.
        tradePrice.set(Html.fromHtml("&yen;").toString() + NumberFormatter.format(2, defaultCurrencyPrice));
        // Fetches without showing the popup. A click that comes before this response fetches again
        // and asks for the popup.
        loadCurrencyPairs(false, null);
    }

    /**
     * Called only with a non-empty list, which loadCurrencyPairs checks, so types.get(0) below
     * exists. Each config's id becomes coinName and its name becomes coinSymbol. coinName is the
     * id that is compared and sent everywhere else.
     */
    private void fillCurrencyPairs(List<CurrencyConfig> list) {
        List<OrderCoinInfo> types = new ArrayList<>();
        for (CurrencyConfig config : list) {
            OrderCoinInfo c = new OrderCoinInfo();
            c.setCoinName(config.getId());
            c.setCoinSymbol(config.getName());
            c.setCoinIcon(config.getIcon());
            c.setEnabled(config.isReleaseFbDeal());
            types.add(c);
        }
        popup = new CurrencyTypePopup();
        popup.setListener(new CurrencyTypePopup.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(OrderCoinInfo info) {
                // Picking the pair that is already current does nothing, so no fragment search and
                // no price request follow.
                if (!info.getCoinName().equals(currentCurrencyId)) {
                    currentCurrencyId = info.getCoinName();
                    ((BuyCurrencyFragment) fragments.get(0)).search(currentCurrencyId);
                    ((SellCurrencyFragment) fragments.get(1)).search(currentCurrencyId);
                    ((TransactionOrderFragment) fragments.get(2)).search(currentCurrencyId);
                    pairName.set(AppContext.getString(R.string.currency_title, info.getCoinSymbol()));
                    updateReleaseEnabled(info.isEnabled());

                    // The shared request gets the new id, and a fresh FbTradePrice request makes
                    // the price display follow the selection.
                    priceRequest.setCurrencyId(currentCurrencyId);
                    IpcClient.getInstance().send(priceRequest, "FbTradePrice");
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupOpened.set(false);
            }
        });
        popup.addItems(types);
        // The first pair becomes the selection before setupPager runs, and setupPager hands its id
        // to each new fragment.
        currentCurrencyId = types.get(0).getCoinName();
        updateReleaseEnabled(types.get(0).isEnabled());
        setupPager();
    }

    private void setupPager() {
        fragments.add(BuyCurrencyFragment.newInstance(currentCurrencyId));
        fragments.add(SellCurrencyFragment.newInstance(currentCurrencyId));
        fragments.add(TransactionOrderFragment.newInstance(currentCurrencyId));

        TabBinder pagerAdapter = new TabBinder(fragmentManager, fragments);
        pagerAdapter.setPagerState(new TabBinder.PagerState() {
            @Override
            public CharSequence getPageTitle(int i) {
                // Tab titles come from currency_frag_types by page index, so that array needs at
                // least three entries.
                return AppContext.getContext().getResources().getStringArray(R.array.currency_frag_types)[i];
            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Whenever a scroll reports page 2 while logged out, the login screen opens and
                // the pager jumps back to page 1. This keeps the order page from being shown
                // without a session.
                if (position == 2 && !LoginSession.isLoggedIn()) {
                    ARouter.getInstance().build("/factory/user/login")
                            .withString("type", "1")
                            .navigation();
                    viewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // 设置TabLayout的颜色
                if (position == 0) {
                    tabLayout.setTabTextColors(AppContext.getColor(R.color.text_black), AppContext.getColor(R.color.up_color));
                    tabLayout.setSelectedTabIndicatorColor(AppContext.getColor(R.color.up_color));
                } else if (position == 1) {
                    tabLayout.setTabTextColors(AppContext.getColor(R.color.text_black), AppContext.getColor(R.color.down_color));
                    tabLayout.setSelectedTabIndicatorColor(AppContext.getColor(R.color.down_color));
                } else if (position == 2) {
                    tabLayout.setTabTextColors(AppContext.getColor(R.color.text_black), AppContext.getColor(R.color.colorPrimary));
                    tabLayout.setSelectedTabIndicatorColor(AppContext.getColor(R.color.colorPrimary));
                }
            }
        });
    }

    public void onPopupClick(View anchor) {
        // Before the pairs load there is no popup. The click fetches them instead, and the popup
        // is shown from the callback.
        if (currencyLoaded) {
            popup.showAsDropDown(anchor);
            popupOpened.set(true);
        }
        else
            loadCurrencyPairs(true, anchor);
    }

    public void onOrderFormClick(View view) {
        ARouter.getInstance().build("/factory/currency/OrderFormAct")
                .withString("currencyId", currentCurrencyId)
                .navigation();
    }

    public void onReleaseClick(View view) {
        if (LoginSession.isLoggedIn()) {
            checkAuthAndRelease();
        } else {
            ARouter.getInstance().build("/factory/user/login")
                    .withString("type", "1")
                    .navigation();
        }
    }

    /**
     * Release opens only after the server's auth status passes AuthChecker.checkAuth. It carries
     * the current id and the title shown in pairName.
     */
    public void checkAuthAndRelease() {
        UserService userService = RetrofitClient.getService(UserService.class);
        userService.getAuthInfo().enqueue(new ApiCallback<ApiResponse<AuthStatus>>() {
            @Override
            public void onSuccess(Call<ApiResponse<AuthStatus>> call, Response<ApiResponse<AuthStatus>> response) {
                if (AuthChecker.checkAuth(response.body().getData()))
                    ARouter.getInstance().build("/factory/currency/ReleaseOrderAct")
                            .withString("currencyId", currentCurrencyId)
                            .withString("currencyPairName", pairName.get())
                            .navigation();
            }
        });
    }

    private void loadCurrencyPairs(final boolean showDropDown, final View anchor) {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        service.getFrenchList().enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyConfig>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CurrencyConfig>>> call, Response<ApiResponse<PageResult<CurrencyConfig>>> response) {
                // For a null or empty list nothing happens: currencyLoaded stays false and the
                // popup is not shown.
                if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                    // Only the first successful response does setup. For example, if the
                    // constructor's fetch and a click's fetch both return, fillCurrencyPairs runs
                    // once and the second response only shows the popup.
                    if (!currencyLoaded) {
                        currencyLoaded = true;
                        fillCurrencyPairs(response.body().getData().getList());
                        final CurrencyConfig config = response.body().getData().getList().get(0);
                        pairName.set(AppContext.getString(R.string.currency_title, config.getName()));

                        priceRequest.setCurrencyId(config.getId());
                        IpcClient.getInstance().send(priceRequest, "FbTradePrice");
                    }

                    if (showDropDown) {
                        // Only onPopupClick passes true, so anchor is the clicked view here.
                        popup.showAsDropDown(anchor);
                        popupOpened.set(true);
                    }
                }
            }
        });
    }

    /**
     * Asks the push channel for the selected pair's price; once the pairs have loaded, as the tab
     * shows (the request sent when they loaded may have gone out before the channel was up).
     */
    public void requestTradePrice() {
        if (currencyLoaded)
            IpcClient.getInstance().send(priceRequest, "FbTradePrice");
    }

    public void updateReleaseEnabled(boolean enabled) {
        // Login is checked again on every call, so a pair that allows release still reads false
        // while logged out.
        if (LoginSession.isLoggedIn() && enabled)
            releaseEnabled.set(true);
        else
            releaseEnabled.set(false);
    }

    /**
     * This and the following QuoteListener callbacks are empty; only FbTradePrice messages change
     * this screen.
     */
    @Override
    public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> message) {

    }

    @Override
    public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> message) {

    }

    @Override
    public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> message) {

    }

    @Override
    public void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> message) {

    }

    @Override
    public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> message) {

    }

    @Override
    public void onUserCanPrice(EventResult<TradeSetting, Object> message) {

    }

    @Override
    public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> message) {

    }

    @Override
    public void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> message) {

    }

    @Override
    public void onKline(EventResult<KlineData, KlineRequest> message) {

    }

    @Override
    public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> message) {
        // Uses the same yen-prefixed, NumberFormatter-based format as the constructor's
        // placeholder, now with the pushed trade price.
        tradePrice.set(Html.fromHtml("&yen;").toString() + NumberFormatter.format(2, message.getData().getTradePrice()));
    }
}
