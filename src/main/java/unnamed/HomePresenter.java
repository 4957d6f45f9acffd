/*
 * Backs the home screen. It holds an account view model, notice titles with wheel and banner click
 * handlers, a list of rate quotes, and a settings dialog for changing the server and socket
 * addresses. refresh records the login state and requests home data through Retrofit, and
 * applyHomeData copies the result into the view model and notice titles. Rate lists arrive through
 * the IPC callback onOkexNewPrice, which refills rateItems and notifies the list adapter. All
 * other QuoteListener callbacks are empty.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.HomeService;
import com.rd.szzc.R;
import com.rd.views.spinnerwheel.AbstractWheel;
import com.rd.views.spinnerwheel.WheelListener;
import com.rd.views.textBanner.OnItemClickListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomePresenter extends BaseListPage implements QuoteListener {

    /**
     * Set by the settings click handler and read in the input callback to pick the preference key:
     * true writes inputUrl, false writes wsUrl. If the clicked view matches neither id, it keeps
     * its previous value.
     */
    boolean isUrlEdit = false;
    private HomeFragBinding binding;

    private AccountInfoViewModel viewModel;
    private TextAdapter noticeAdapter;
    private WheelListener wheelListener;
    private List<String> noticeTitles;
    private OnItemClickListener bannerListener;
    private List<StockQuote> rateItems;
    private SettingsDialog settingsDialog;

    public HomePresenter(HomeFragBinding binding) {
        this.binding = binding;
        initView();
    }

    /**
     * The lists must exist before the notice adapter and initRateList use them. initSettingsDialog
     * takes whichever activity is current at this moment.
     */
    private void initView() {
        viewModel = new AccountInfoViewModel();
        setStartPage(0);

        noticeTitles = new ArrayList<>();
        rateItems = new ArrayList<>();
        // The adapter is given the initial list instance. setNoticeTitles later replaces the field
        // and refills this list through the adapter.
        noticeAdapter = new TextAdapter<>(AppContext.getContext(), R.layout.list_item_home_text, noticeTitles);
        noticeAdapter.setTextSize(13);
        // index goes straight into viewModel.getItems(), so wheel positions must line up with the
        // notice items. applyHomeData builds the titles in the same order as those items.
        wheelListener = new WheelListener() {
            @Override
            public void onItemClicked(AbstractWheel wheel, int index) {
                binding.bannerView.stopFlipping();
                NoticeItem notice = (NoticeItem) viewModel.getItems().get(index);
                ARouter.getInstance().build("/factory/common/webView")
                        .withString("title", notice.getArticlesTitle())
                        .withString("url", notice.getUrl())
                        .navigation();
            }
        };

        // Works like the wheel handler: pos indexes the notice items, and s is not used.
        bannerListener = new OnItemClickListener() {
            @Override
            public void onItemClick(final String s, final int pos) {
                binding.bannerView.stopFlipping();

                NoticeItem notice = (NoticeItem) viewModel.getItems().get(pos);
                ARouter.getInstance().build("/factory/common/webView")
                        .withString("title", notice.getArticlesTitle())
                        .withString("url", notice.getUrl())
                        .navigation();
            }
        };

        // Both retry and pull-to-refresh run refresh. Load-more does nothing.
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRetry() {
                refresh();
            }

            @Override
            public void onRefresh(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {

            }
        });

        initRateList();
        initSettingsDialog();
    }

    /**
     * 创建设置Url弹窗.
     */
    private void initSettingsDialog() {
        // One listener serves both dialog buttons and tells them apart by view id. The first edits
        // the server address under inputUrl, the second the socket address under wsUrl. The
        // message shows the stored value, or a built-in default when that value is empty.
        settingsDialog = new SettingsDialog(ActivityHolder.getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
                String title = "";
                String content = "";
                if (R.id.first == v.getId()) {
                    isUrlEdit = true;
                    title = "修改服务器地址";
                    String url = (String) PreferenceCache.getInstance().getOrDefault("inputUrl", "");
                    content = "设置链接地址,设置完后会退出应用" + "\n" + "当前链接地址：\n" + (TextUtils.isEmpty(url) ? "https://api.exchange.example" : url);
                } else if (R.id.second == v.getId()) {
                    isUrlEdit = false;
                    title = "修改socket地址";
                    String url = (String) PreferenceCache.getInstance().getOrDefault("wsUrl", "");
                    content = "设置链接地址,设置完后会退出应用" + "\n" + "当前链接地址：\n" + (TextUtils.isEmpty(url) ? "wss://203.0.113.10:8085" : url);
                }
                // On confirm, the raw input is stored under the chosen key, all activities are
                // finished, and the process ends with System.exit(0).
                ConfirmDialog inputDialog = ConfirmDialog.show(v.getContext(), title, content, new DialogInputCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        dialog.dismiss();
                        String key = isUrlEdit ? "inputUrl" : "wsUrl";
                        PreferenceCache.getInstance().put(key, input);
                        ActivityHolder.finishAll();
                        System.exit(0);
                    }
                });
                // Looks up the dialog's txtInput view by name and sets plain text input. Any
                // exception from the lookup is printed and otherwise ignored.
                try {
                    EditText editText = (EditText) ViewFinder.of(inputDialog).findView("txtInput").get();
                    if (editText != null) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        settingsDialog.setFirstText("修改服务器地址");
        settingsDialog.setSecondText("修改socket地址");
    }

    /**
     * Passes layout type -1 to BaseListPage and sets an adapter over rateItems. Each row binds its
     * StockQuote as binding variable 127.
     */
    private void initRateList() {
        setLayoutType(-1);

        setAdapter(new BaseItemAdapter(R.layout.home_item, rateItems) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem((BindingViewHolder) helper, (StockQuote) item);
            }

            protected void bindItem(BindingViewHolder holder, StockQuote data) {
                holder.getBinding().setVariable(127, data);
            }
        });

        // A tap sets the view model title to the row's openPrice, which onOkexNewPrice filled from
        // the rate's imageUrl.
        setTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewModel.setTitle(rateItems.get(position).getOpenPrice());
            }
        });
    }

    /**
     * 发起主页数据请求
     */
    private void requestHome() {
        // The loading dialog is shown before the call is enqueued. ApiCallback receives the pager
        // and loading state, and only onSuccess is overridden here, passing the body's data to
        // applyHomeData.
        Call<ApiResponse<HomeData>> call = RetrofitClient.getService(HomeService.class).home();

        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<HomeData>>(getPager(), getLoadingState()) {
            @Override
            public void onSuccess(Call<ApiResponse<HomeData>> call, Response<ApiResponse<HomeData>> response) {
                applyHomeData(response.body().getData());
            }
        });
    }

    /**
     * Account fields are copied only when the account block is present; otherwise earlier values
     * stay. secondMark goes through CoinUtils.fixYenSymbol first. A null notice list sets null
     * items on the view model and leaves an empty title list.
     */
    private void applyHomeData(HomeData data) {
        if (data.getAccount() != null) {
            viewModel.setAccountName(data.getAccount().getCoinFirstValiation());
            viewModel.setPhone(data.getAccount().getCoinSecondValiation());
            viewModel.setIdCard(data.getAccount().getWalletFirstValiation());
            viewModel.setAddress(data.getAccount().getWalletSecondValiation());
            viewModel.setCardNo(data.getAccount().getFrenchFirstValiation());
            viewModel.setEmail(data.getAccount().getFrenchSecondValiation());
        }

        viewModel.setHint(data.getFirstMark());
        viewModel.setSubtitle(CoinUtils.fixYenSymbol(data.getSecondMark()));
        viewModel.setItems(data.getNotice());
        viewModel.setNote(data.getH5_news());

        // For example, notices titled A and B give the list [A, B]. If noticeTitles already equals
        // [A, B], setNoticeTitles is skipped and the wheel is not refilled.
        List<String> items = new ArrayList<>();
        if (data.getNotice() != null) {
            List<NoticeItem> notice = data.getNotice();
            for (int i = 0; i < notice.size(); ++i) {
                items.add(notice.get(i).getArticlesTitle());
            }
        }

        // Titles are set again whenever the notices' titles change, so they keep matching the items.
        if (!noticeTitles.equals(items)) {
            setNoticeTitles(items);
        }
    }

    /**
     * Each navigation handler stops the banner first, as the notice click handlers do.
     */
    public void onWalletClick(View view) {
        binding.bannerView.stopFlipping();
        ARouter.getInstance()
                .build("/factory/wallet/index")
                .navigation();
    }

    public void onC2cClick(View view) {
        binding.bannerView.stopFlipping();
        ARouter.getInstance()
                .build("/factory/c2c/index")
                .navigation();
    }

    public void onCurrencyClick(View view) {
        binding.bannerView.stopFlipping();
        ARouter.getInstance()
                .build("/factory/currency/CurrencyAccountAct")
                .navigation();
    }

    /**
     * Runs from the fragment's login broadcast and from the refresh handler. The verified flag is
     * updated before the request, so it changes even if the request fails.
     */
    public void refresh() {
        viewModel.setVerified(LoginSession.isLoggedIn());
        requestHome();
    }

    public void onLoginClick(View view) {
        binding.bannerView.stopFlipping();
        ARouter.getInstance()
                .build("/factory/user/login")
                .navigation();
    }

    public AccountInfoViewModel getViewModel() {
        return viewModel;
    }

    public TextAdapter getNoticeAdapter() {
        return noticeAdapter;
    }

    public WheelListener getWheelViewListener() {
        return wheelListener;
    }

    /**
     * Replaces the list object and notifies binding id 250. noticeAdapter still holds the list it
     * was built with, so the wheel gets the titles through the adapter.
     */
    public void setNoticeTitles(List<String> noticeTitles) {
        this.noticeTitles = noticeTitles;
        noticeAdapter.clear();
        noticeAdapter.addAll(noticeTitles);
        notifyPropertyChanged(250);
    }

    public List<String> getNoticeTitles() {
        return noticeTitles;
    }

    public OnItemClickListener getNoticeListener() {
        return bannerListener;
    }

    /**
     * These QuoteListener callbacks, like all others except onOkexNewPrice, have empty bodies.
     */
    @Override
    public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> obj) {

    }

    @Override
    public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> obj) {

    }

    @Override
    public void onKline(EventResult<KlineData, KlineRequest> data) {

    }

    @Override
    public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> data) {

    }

    @Override
    public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> data) {

    }

    @Override
    public void onUserCanPrice(EventResult<TradeSetting, Object> data) {

    }

    /**
     * A null or empty list leaves the previous quotes shown. Otherwise rateItems is cleared and
     * refilled in place rather than replaced, because that list object was passed to the adapter
     * in initRateList.
     */
    @Override
    public void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> obj) {
        List<CurrencyRate> items = obj.getData().getList();
        if (null == items || items.size() == 0) {
            return;
        }

        rateItems.clear();
        // Each rate becomes a quote with these fields: name from rate, changeRate from base,
        // volume from mark after fixYenSymbol, price from timestamp, trend from state, and
        // openPrice from imageUrl.
        for (CurrencyRate item : items) {
            StockQuote quote = new StockQuote();
            quote.setName(item.getRate());
            quote.setChangeRate(item.getBase());
            quote.setVolume(CoinUtils.fixYenSymbol(item.getMark()));
            quote.setPrice(item.getTimestamp());
            quote.setTrend(item.getState());
            quote.setOpenPrice(item.getImageUrl());

            rateItems.add(quote);
        }
        getAdapter().notifyDataSetChanged();

        // The title is seeded from the first quote only while it is empty. A title set by a row
        // tap therefore survives later rate updates.
        if (StringUtils.isEmpty(viewModel.getTitle())) {
            viewModel.setTitle(rateItems.get(0).getOpenPrice());
        }
    }

    @Override
    public void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> obj) {

    }

    @Override
    public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> obj) {

    }

    @Override
    public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> data) {

    }

}
