/*
 * Drives a coin-to-coin trade screen by keeping one CoinTradeViewModel (tradeState) that the view
 * binds to, filled both by Retrofit calls and by pushed quote events arriving through the
 * QuoteListener callbacks. The constructor builds the popups and adapters and loads the currency
 * list; on first load, a CurrencyGains reply picks the initial pair, and reloadMarket then
 * requests balance, orders, ticker and depth for it. Each depth reply rebuilds five merged price
 * rows and may write a default price. Tabs, popups and steppers edit tradeState, and submit checks
 * whether a verification code is needed before posting a limit or market order.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CoinService;
import com.rd.factory.network.api.QuotationService;
import com.rd.factory.network.api.UserService;
import com.rd.factory.views.CoinMenuDialog;
import com.rd.szzc.R;
import com.xw.repo.BubbleSeekBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 数字币交易 Presenter
 */
public class CoinTradePresenter extends BaseCoinPresenter implements QuoteListener {

    /**
     * Position chosen in the type list; setTradeSide reads the same position from whichever side's
     * string array is active, so both arrays need an entry at it.
     */
    private int typeIndex = 0; // 类型下拉列表中选中的下标
    /**
     * While true, the next depth reply resets the depth precision (priceText) to the first
     * precision it offers; onCurrencyDepth clears it after every reply and a pair change sets it
     * again.
     */
    private boolean depthInitPending = true; // 深度是否是第一次加载
    /**
     * Gate for fillDefaultPrice; set on a tab switch, after a successful order and on a pair
     * change, and cleared once a default price was actually written.
     */
    private boolean needRefresh = true; // 是否需要重新填充默认价格
    /**
     * Bound flag: set when page one of the order list comes back empty, cleared when orders arrive
     * and when reloadMarket runs while logged out.
     */
    public ObservableBoolean emptyState = new ObservableBoolean(false);

    /**
     * 币种选择弹窗
     */
    private CoinQueryPopup currencyPopup;

    /**
     * 交易类型 / 深度精度选择弹窗
     */
    private CoinPopwindowList typePopup;
    /**
     * Its touch listener in initPopups swallows touches while the side's maximum is zero, and
     * fillPriceFromDepth and the tab handlers put it back to 0.
     */
    private BubbleSeekBar seekBar;
    /**
     * Built once in initPopups and only handed out through getLoadingDialog; the requests in this
     * class use the static LoadingDialog instead.
     */
    private CoinMenuDialog loadingDialog;
    /**
     * Rows behind the depth adapter; updateDepth leaves exactly five rows, resetTrade empties it,
     * and the depth click and fillPriceFromDepth read from it.
     */
    private List<DepthItem> depthItems;
    /**
     * Rows behind the order adapter, built by updateOrderList from EntrustOrder replies; the
     * cancel click reads an item's payMethod from here.
     */
    private List<CoinOrder> orderItems;
    /**
     * Bound state shared by all handlers: buyAmount is the price field, sellAmount the quantity
     * field, total the pair title ("--" when no pair), frozenAmount the buy-side slider maximum
     * and totalAmount the sell-side one.
     */
    public CoinTradeViewModel tradeState;


    /**
     * 是否首次加载币种列表
     */
    private boolean firstLoad = true;

    /**
     * 等值换算请求参数
     */
    private TradeFilterRequest conversionRequest;

    /**
     * 价格输入框变化 Handler，300ms 防抖，避免频繁请求等值换算
     */
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler() {
        // Price seen at the previous check; a conversion is only requested once two checks in a
        // row see the same price.
        private String lastAmount = "";

        // Example: price becomes "12"; the check sees "" != "12", stores it and schedules another
        // check in 300 ms; if the price is still "12" then, updateConversion("12") runs and no
        // further check is scheduled until onAmountChanged sends one.
        @Override
        public void handleMessage(Message message) {
            if (lastAmount.equals(tradeState.getBuyAmount())) {
                searchHandler.removeMessages(0);
                updateConversion(tradeState.getBuyAmount());
            } else {
                lastAmount = tradeState.getBuyAmount();
                searchHandler.sendEmptyMessageDelayed(1, 300);
            }
        }
    };

    // 卖一盘下标
    private HashMap<String, Integer> askIndexMap = new HashMap<>(5);

    // 买一盘下标
    private HashMap<String, Integer> bidIndexMap = new HashMap<>(5);

    /**
     * 构造函数，注入 BubbleSeekBar 并初始化
     */
    public CoinTradePresenter(BubbleSeekBar bubbleSeekBar) {
        // The view model and both lists must exist before initPopups and initAdapters, because the
        // listeners and adapters created there capture them.
        AppConfig.pageType = 2;
        this.conversionRequest = new TradeFilterRequest();
        this.tradeState = new CoinTradeViewModel();
        this.depthItems = new ArrayList<>();
        this.orderItems = new ArrayList<>();
        this.seekBar = bubbleSeekBar;
        // Called with a null anchor, loadCurrencies fetches the list and picks a pair without
        // opening the currency popup.
        initPopups();
        initAdapters();
        loadCurrencies(null);
    }

    private void initPopups() {
        // 初始化类型下拉列表
        this.typePopup = new CoinPopwindowList();
        // Index 0 is the trade-type list (filled by onTypeClick with setItems(0, …)) and 1 the
        // depth-precision list (setItems(1, null) in onDepthClick).
        this.typePopup.setOnItemSelectListener((index, item, position) -> {
            if (index == 0) {
                typeIndex = position;
                tradeState.setBuyType(item);
                // The mode picks the order path in verifyAndSubmit: 0 goes to submitDeal, 1 to
                // submitMarketDeal; 1 also makes depth clicks and fillDefaultPrice leave the price
                // alone.
                tradeState.setPriceMode(item.contains("限价") ? 0 : 1); // 0 为限价, 1 为市价
                fillPriceFromDepth();
            } else if (index == 1) {
                tradeState.setPriceText(item);
                // A new precision only changes how updateDepth rounds, so the depth for the
                // current pair is asked for again to regroup the rows with it.
                IpcClient.getInstance().send(new CurrencyPairParam(tradeState.getBidId(), tradeState.getAskId()), "CurrencyDepth");
            }
            typePopup.dismiss();
        });

        // onTypeClick sets sellEnabled when it opens the popup, so any dismissal, including an
        // item pick, turns it back off.
        this.typePopup.setOnDismissListener(() -> tradeState.setSellEnabled(false));
        loadingDialog = new CoinMenuDialog(ActivityHolder.getCurrentActivity(), R.style.dealing_dialog);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                getPager().refresh();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
                // Load-more fetches nothing here; it only switches loading on again on the
                // adapter.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onRetry() {
                AppLog.debug("--------");
                // Without a login, or before a pair is chosen ("-1", as in reloadMarket), there are
                // no orders to fetch, so loading just ends.
                if (LoginSession.isLoggedIn() && !tradeState.getBidId().equals("-1") && !tradeState.getAskId().equals("-1")) {
                    loadEntrustList();
                } else {
                    getPager().finish(true, true);
                }
            }
        });

        // Returning true consumes the touch so the bar cannot move. Example: buy side with
        // frozenAmount "0" gives (false || true) && (true || …) = true, so it is blocked; with
        // frozenAmount "2.5" the first term is false and the bar gets the touch.
        this.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (tradeState.getTradeType() != 0
                        || SafeNumbers.parseDouble(tradeState.getFrozenAmount()) == 0d)
                        && (tradeState.getTradeType() != 1
                        || SafeNumbers.parseDouble(tradeState.getTotalAmount()) == 0d);
            }
        });

        // The user id is only set if a login exists at construction; conversion requests made
        // later keep whatever was set here.
        if (LoginSession.isLoggedIn())
            conversionRequest.setUserId(PreferenceCache.getInstance().getByType(UserInfo.class).getUserId());

        // Valuation currency comes from the preference cache, falling back to
        // AppConstants.currencyRmb when none was stored.
        tradeState.setMemo((String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb));
    }

    private void initAdapters() {
        // 申明深度列表
        initDepthList(1);

        // 申明当前委托列表
        setSpanCount(1);

        // 深度列表适配器
        setDepthAdapter(new BaseItemAdapter(R.layout.quotation_quotes_detail_depth_item, depthItems) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                bindDepthItem((BindingViewHolder) baseViewHolder, (DepthItem) o);
            }

            protected void bindDepthItem(BindingViewHolder viewHolder, DepthItem item) {
                viewHolder.addOnClickListener(R.id.depth_item_buy_li);
                viewHolder.addOnClickListener(R.id.depth_item_sell_li);
                viewHolder.getBinding().setVariable(127, item);
            }
        });

        // 深度项点击事件：填充价格
        setDepthItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // In market mode (1) depth clicks are ignored; otherwise tapping the buy half
                // copies that row's ask price into the price field and the sell half its bid
                // price.
                if (tradeState.getPriceMode() != 1) {
                    if (view.getId() == R.id.depth_item_buy_li)
                        tradeState.setBuyAmount(depthItems.get(i).getAskPrice());
                    else if (view.getId() == R.id.depth_item_sell_li)
                        tradeState.setBuyAmount(depthItems.get(i).getBidPrice());
                }
            }
        });

        // 当前委托列表适配器
        setAdapter(new BaseItemAdapter(R.layout.coin2coin_limit_order_item, orderItems) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                bindOrderItem((BindingViewHolder) baseViewHolder, (CoinOrder) o);
            }

            protected void bindOrderItem(BindingViewHolder viewHolder, CoinOrder item) {
                viewHolder.addOnClickListener(R.id.limit_order_item_cancel_btn);
                viewHolder.getBinding().setVariable(127, item);
            }
        });

        // 撤销委托事件
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // After confirmation the order is cancelled by its payMethod, which
                // updateOrderList fills from EntrustOrder.getOrderNo; the prompt text uses the
                // item's tradeType, filled from getMarketCode.
                CoinOrder item = orderItems.get(i);
                ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                        AppContext.getString(R.string.coin2coin_revoke_tips, item.getTradeType()),
                        AppContext.getString(R.string.coin2coin_revoke_sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelOrder(item.getPayMethod());
                                dialog.dismiss();
                            }
                        });
            }
        });

    }

    /**
     * 币种选择按钮点击，展示币种列表弹窗
     */
    public void onCurrencyClick(View v) {
        // The list is fetched again on every click; the popup only opens once the reply arrives
        // with at least one entry.
        loadCurrencies(v);
    }

    /**
     * Only acts on a real switch. Clearing the price and setting needRefresh lets fillDefaultPrice
     * write the new side's best price, since it only writes into an empty price field.
     */
    public void onBuyTab(View view) {
        if (tradeState.getTradeType() != 0) {
            setTradeSide(0);
            needRefresh = true;
            tradeState.setBuyAmount("");
            fillDefaultPrice();
            seekBar.setProgress(0);
            if (LoginSession.isLoggedIn()) {
                // Logged in, the balance of the currency used by this side is fetched; logged out,
                // both slider maxima are zeroed so the bar stays locked.
                refreshBalance();
            } else {
                tradeState.setFrozenAmount("0");
                tradeState.setTotalAmount("0");
            }
        }
    }

    /**
     * Mirror of onBuyTab for the sell side (tradeType 1).
     */
    public void onSellTab(View view) {
        if (tradeState.getTradeType() != 1) {
            setTradeSide(1);
            needRefresh = true;
            tradeState.setBuyAmount("");
            fillDefaultPrice();
            seekBar.setProgress(0);
            if (LoginSession.isLoggedIn()) {
                refreshBalance();
            } else {
                tradeState.setFrozenAmount("0");
                tradeState.setTotalAmount("0");
            }
        }
    }

    /**
     * 设置交易方向（买 → 买入类型列表；卖 → 卖出类型列表）
     *
     * @param tradeType 0=买入 1=卖出
     */
    public void setTradeSide(int tradeType) {
        // The quantity field is cleared because its value was sized against the previous side's
        // maximum.
        tradeState.setTradeType(tradeType);
        tradeState.setSellAmount("");
        // Buy side takes the label from coin2coin_buy_type_array, sell side from
        // coin2coin_sell_type_array, both at typeIndex.
        if (tradeType == 0) {
            tradeState.setBuyType(AppContext.getContext().getResources().getStringArray(R.array.coin2coin_buy_type_array)[typeIndex]);
        } else {
            tradeState.setBuyType(AppContext.getContext().getResources().getStringArray(R.array.coin2coin_sell_type_array)[typeIndex]);
        }
    }

    public void onTypeClick(View view) {
        // Toggles the popup; when opening, it is refilled with the current side's type labels so a
        // tab switch is reflected.
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        } else {
            typePopup.setItems(0,
                    tradeState.getTradeType() == 0 ? AppContext.getContext().getResources().getStringArray(R.array.coin2coin_buy_type_array) : AppContext.getContext().getResources().getStringArray(R.array.coin2coin_sell_type_array));
            typePopup.showAsDropDown(view, 0, DimenUtils.dpToPx(ActivityHolder.getCurrentActivity(), 4));
            tradeState.setSellEnabled(true);
        }
    }

    public void onDepthClick(View view) {
        // Does nothing until a pair is chosen (title "--"). With no precision items yet, the first
        // click only loads them through loadPrecision; a later click opens the list.
        if (!tradeState.getTotal().equals("--")) {
            if (typePopup.isDigitsEmpty()) {
                loadPrecision();
            } else {
                typePopup.setItems(1, null);
                typePopup.showAsDropDown(view, 0, DimenUtils.dpToPx(ActivityHolder.getCurrentActivity(), 4));
            }
        }
    }

    public void onPriceMinus(View view) {
        // Steps the price down by one price step (amount = 0.1^accuracy) and clamps at zero.
        // Example: accuracy 2, price "1.5" gives about 1.49, formatted to "1.49"; price "0" gives
        // a negative value, so "0" formatted to 2 places is written.
        double val = SafeNumbers.parseDouble(tradeState.getBuyAmount()) - tradeState.getAmount();
        if (val >= 0) {
            tradeState.setBuyAmount(NumberFormatter.format(tradeState.getAccuracy(), String.valueOf(val)));
        } else {
            tradeState.setBuyAmount(NumberFormatter.format(tradeState.getAccuracy(), "0"));
        }
    }

    public void onPricePlus(View view) {
        // No upper bound; the sum is formatted to the price's decimal count.
        double val = SafeNumbers.parseDouble(tradeState.getBuyAmount()) + tradeState.getAmount();
        tradeState.setBuyAmount(NumberFormatter.format(tradeState.getAccuracy(), String.valueOf(val)));
    }

    public void onAmountMinus(View view) {
        // Same as the price stepper but on the quantity field, with priceRate (0.1^maxDigits) as
        // the step and maxDigits as the format.
        double val = SafeNumbers.parseDouble(tradeState.getSellAmount()) - tradeState.getPriceRate();
        if (val >= 0) {
            tradeState.setSellAmount(NumberFormatter.format(tradeState.getMaxDigits(), String.valueOf(val)));
        } else {
            tradeState.setSellAmount(NumberFormatter.format(tradeState.getMaxDigits(), "0"));
        }
    }

    public void onAmountPlus(View view) {
        double val = SafeNumbers.parseDouble(tradeState.getSellAmount()) + tradeState.getPriceRate();
        tradeState.setSellAmount(NumberFormatter.format(tradeState.getMaxDigits(), String.valueOf(val)));
    }

    public void onSubmit(View view) {
        // Logged-out users go to the login route; with no pair chosen a toast is shown; otherwise
        // the verification check and submit chain starts.
        if (!LoginSession.isLoggedIn())
            ARouter.getInstance()
                    .build("/factory/user/login")
                    .navigation();
        else if (tradeState.getTotal().equals("--")) {
            ToastUtils.show("请先选择一个币种");
        } else {
            verifyAndSubmit();
        }
    }

    public void onBillClick(View view) {
        // Opens the order history for the current pair, passing the pair title shown on this
        // screen.
        ARouter.getInstance()
                .build("/factory/c2c/billEntrust")
                .withInt("type", 0)
                .withString("baseCurrencyId", tradeState.getBidId())
                .withString("benchmarkingCurrencyId", tradeState.getAskId())
                .withString("title", tradeState.getTotal())
                .navigation();
    }

    public void onDetailClick(View view) {
        if (!StringUtils.isEmpty(tradeState.getBidId())) {
            // The flag sent is "20" whenever logged in; otherwise it depends on
            // CoinUtils.hasOptional for the "askId/bidId" pair text. Does nothing while no bid id
            // is set.
            String values = CoinUtils.hasOptional(tradeState.getAskId() + "/" + tradeState.getBidId()) ? "20" : "10";
            ARouter.getInstance()
                    .build("/factory/quotation/QuotesDetailAct")
                    .withString("baseCurrencyId", tradeState.getBidId())
                    .withString("isOptional", LoginSession.isLoggedIn() ? "20" : values)
                    .withString("benchmarkingCurrencyId", tradeState.getAskId())
                    .withString("title", tradeState.getCoinName() + "/" + tradeState.getVolume())
                    .navigation();
        }
    }

    /**
     * 加载并展示币种选择弹窗
     * 首次加载额外请求 CurrencyGains 获取初始行情
     */
    private void loadCurrencies(View anchor) {
        // The loader shown here is dismissed by the depth or market replies (onCurrencyDepth,
        // onCurrencyGains, onOptionalCoin, onCurrencyOptional), not by this callback.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        CoinDetail coinDetail = new CoinDetail();
        coinDetail.setIsShelves("10");
        coinDetail.setType("10");
        coinDetail.setIsBchange("10");
        RetrofitClient.getService(QuotationService.class).
                getQueryCurrency(coinDetail).
                enqueue(new ApiCallback<ApiResponse<PageResult<CoinSummary>>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<PageResult<CoinSummary>>> call, Response<ApiResponse<PageResult<CoinSummary>>> response) {
                        // An empty or missing list returns before firstLoad is touched, so the
                        // next call runs the first-load path again.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0)
                            return;
                        // The first successful load builds the popup. With no ask id yet, the
                        // first currency becomes the bid side and CurrencyGains is requested;
                        // onCurrencyGains then fills in the ask side and clears firstLoad. With an
                        // ask id already set, firstLoad is cleared here.
                        if (firstLoad) {
                            AppLog.info("----------->1");
                            initCurrencyPopup(response.body().getData().getList());
                            currencyPopup.setSelectedType(1);
                            // A pair already given (the pair detail's buy / sell) stays.
                            if ("-1".equals(tradeState.getAskId())) {
                                CoinSummary c = response.body().getData().getList().get(0);
                                tradeState.setBidId(c.getId());
                                SortParams m = new SortParams();
                                m.setBasicCurrencyId(c.getId());
                                IpcClient.getInstance().send(m, "CurrencyGains");
                            } else {
                                firstLoad = false;
                            }
                        } else updateCurrencyList(response.body().getData().getList());

                        // The popup opens only for a load started by a click (non-null anchor) and
                        // only once it has been built.
                        if (anchor != null & currencyPopup != null) {
                            currencyPopup.showAsDropDown(anchor, 0, DimenUtils.dpToPx(AppContext.getContext(), 8));
                            currencyPopup.refreshDetails();
                            tradeState.setBuyEnabled(true);
                        }
                    }

                    // Failure also clears firstLoad, so later loads go to updateCurrencyList
                    // instead of building the popup.
                    @Override
                    public void onFailedResponse(Call<ApiResponse<PageResult<CoinSummary>>> call, Response<ApiResponse<PageResult<CoinSummary>>> response) {
                        super.onFailedResponse(call, response);
                        firstLoad = false;
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<PageResult<CoinSummary>>> call, Throwable t) {
                        super.onFailure(call, t);
                        firstLoad = false;
                    }
                });
    }

    /**
     * Fills the precision popup and derives both step sizes from the digit counts. Example:
     * cashDigit "4" gives accuracy 4 and a price step of 0.1^4; numberDigit "2" gives maxDigits 2
     * and a quantity step of 0.1^2.
     */
    private void loadPrecision() {
        RetrofitClient.getService(CoinService.class).
                getFindDigit(tradeState.getBidId(), tradeState.getAskId()).
                enqueue(new ApiCallback<ApiResponse<PrecisionInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<PrecisionInfo>> call, Response<ApiResponse<PrecisionInfo>> response) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getDepthPrecision() != null)
                                typePopup.setDigitItems(response.body().getData().getDepthPrecision());
                            tradeState.setAccuracy(SafeNumbers.parseInt(response.body().getData().getCashDigit()));
                            tradeState.setMaxDigits(SafeNumbers.parseInt(response.body().getData().getNumberDigit()));
                            tradeState.setAmount(Math.pow(0.1, tradeState.getAccuracy()));
                            tradeState.setPriceRate(Math.pow(0.1, tradeState.getMaxDigits()));
                        }
                    }
                });
    }

    /**
     * 加载当前委托列表
     */
    public void loadEntrustList() {
        // Pages through the current pair's open orders using the pager's page size and current
        // page number.
        EntrustBillRequest entrustBillRequest = new EntrustBillRequest();
        entrustBillRequest.setBasicCurrencyId(tradeState.getBidId());
        entrustBillRequest.setBenchmarkingCurrencyId(tradeState.getAskId());
        entrustBillRequest.setType("10");
        entrustBillRequest.setPageSize(getPager().getPageInfo().getPageSize());
        entrustBillRequest.setCurrent(getPager().getCurrentPage());
        RetrofitClient.getService(CoinService.class).
                entrustBillList(entrustBillRequest).
                enqueue(new ApiCallback<ApiResponse<PageResult<EntrustOrder>>>(getPager()) {
                    @Override
                    public void onSuccess(Call<ApiResponse<PageResult<EntrustOrder>>> call, Response<ApiResponse<PageResult<EntrustOrder>>> response) {
                        // An empty first page shows the empty state; an empty later page leaves
                        // the list as it is.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            if (getPager().getCurrentPage() == 1) emptyState.set(true);
                            return;
                        }
                        updateOrderList(response.body().getData().getList());
                    }
                });
    }

    /**
     * 撤销委托
     *
     * @param billNo 要撤销的委托
     */
    private void cancelOrder(String billNo) {
        // After a successful cancel the list is reloaded from page one, 1000 ms later.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(CoinService.class).
                entrustOrderCancel(billNo).
                enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(response.body().getMsg());
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPager().reset();
                                loadEntrustList();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 提交市价交易
     *
     * @param verificationCode 验证码
     */
    private void submitMarketDeal(String verificationCode) {
        // Buy side sends the price field as amount with quantity "0"; sell side sends amount "0"
        // and the quantity field. The transaction type becomes "1" for tradeType 0 and "2" for
        // tradeType 1.
        MarketOrderRequest request = new MarketOrderRequest();
        request.setAmount(tradeState.getTradeType() == 0 ? tradeState.getBuyAmount() : "0");
        request.setBasicCurrencyId(tradeState.getBidId());
        request.setBenchmarkingCurrencyId(tradeState.getAskId());
        request.setGuadanNumber(tradeState.getTradeType() == 0 ? "0" : tradeState.getSellAmount());
        request.setMarketCode(tradeState.getTotal());
        request.setTransactionType(tradeState.getTradeType() + 1 + "");                           // 交易类型 1买入,2卖出
        request.setSecurityCode(verificationCode);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(CoinService.class).
                doMarketDeal(request).
                enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // On success the balance is refreshed and both fields cleared; needRefresh
                        // lets the next depth reply write a fresh default price, and orders reload
                        // from page one after 1000 ms.
                        ToastUtils.show(response.body().getMsg());
                        refreshBalance();
                        tradeState.setSellAmount("");
                        tradeState.setBuyAmount("");
                        needRefresh = true;
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPager().reset();
                                loadEntrustList();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 刷新可用余额（按交易方向查询对应币种）
     */
    private void refreshBalance() {
        // The buy side queries the bid currency's balance and the sell side the ask currency's;
        // tradeType is read again when the reply arrives.
        RetrofitClient.getService(CoinService.class).
                getAvailableMoney(tradeState.getTradeType() == 0
                        ? tradeState.getBidId()
                        : tradeState.getAskId()).
                enqueue(new ApiCallback<ApiResponse<WithdrawLimitModel>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<WithdrawLimitModel>> call, Response<ApiResponse<WithdrawLimitModel>> response) {
                        // On the sell side the available money becomes the slider maximum
                        // directly; on the buy side the maximum is recomputed as balance divided
                        // by the current price.
                        tradeState.setBalance(response.body().getData().getAvailableMoney());
                        if (tradeState.getTradeType() == 1)
                            tradeState.setTotalAmount(response.body().getData().getAvailableMoney());
                        else updateEquivalent(tradeState.getBuyAmount());
                    }
                });
    }

    /**
     * 核验是否需要验证码，通过后提交委托
     */
    private void verifyAndSubmit() {
        // Asks the user service (with code "10") whether a security code is needed; isNeed "10"
        // opens an input dialog, otherwise the order goes out with an empty code.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class).
                doExtractVerify("10").
                enqueue(new ApiCallback<ApiResponse<RequirementInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<RequirementInfo>> call, Response<ApiResponse<RequirementInfo>> response) {
                        if (response.body().getData().getIsNeed().equals("10")) {
                            ConfirmDialog.show(ActivityHolder.getCurrentActivity(),
                                    AppContext.getString(R.string.dialog_verify_title), AppContext.getString(R.string.dialog_verify_message), new DialogInputCallback() {
                                        @Override
                                        public void onConfirm(Dialog dialog, String comment) {
                                            dialog.dismiss();
                                            // The entered code is trimmed, then priceMode picks
                                            // the path: 0 for a limit order, anything else for a
                                            // market order.
                                            if (tradeState.getPriceMode() == 0) {
                                                submitDeal(comment.trim());
                                            } else {
                                                submitMarketDeal(comment.trim());
                                            }
                                        }
                                    });

                        } else {
                            if (tradeState.getPriceMode() == 0) {
                                submitDeal("");
                            } else {
                                submitMarketDeal("");
                            }
                        }
                    }
                });
    }

    /**
     * 提交限价委托
     *
     * @param verificationCode 验证码
     */
    private void submitDeal(String verificationCode) {
        // Limit order: quantity comes from the quantity field (sellAmount), price from the price
        // field (buyAmount), and the pair title from total.
        LimitOrderRequest limitOrderRequest = new LimitOrderRequest();
        limitOrderRequest.setBasicCurrencyId(tradeState.getBidId());
        limitOrderRequest.setBenchmarkingCurrencyId(tradeState.getAskId());
        limitOrderRequest.setGuadanNumber(tradeState.getSellAmount());
        limitOrderRequest.setGuadanPrice(tradeState.getBuyAmount());
        limitOrderRequest.setMarketCode(tradeState.getTotal());
        limitOrderRequest.setTransactionType(tradeState.getTradeType() + 1 + "");
        limitOrderRequest.setSecurityCode(verificationCode);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(CoinService.class).
                doDeal(limitOrderRequest).
                enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // Same follow-up as a market order: refreshed balance, cleared fields, a
                        // default price on the next depth reply, and orders reloaded after 1000
                        // ms.
                        ToastUtils.show(response.body().getMsg());
                        refreshBalance();
                        tradeState.setSellAmount("");
                        tradeState.setBuyAmount("");
                        needRefresh = true;
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPager().reset();
                                loadEntrustList();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 调询价接口刷新估值
     *
     * @param value 当前买入价
     */
    public void updateConversion(String value) {
        // An empty price is sent as "0". The request keeps the user id and pair ids set in
        // initPopups and on pair selection, so only the volume changes per call.
        conversionRequest.setVolumn(StringUtils.isEmpty(value) ? "0" : value);
        RetrofitClient.getService(CoinService.class).
                getCurrencyConversion(conversionRequest).
                enqueue(new ApiCallback<ApiResponse<PriceCurrencyModel>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<PriceCurrencyModel>> call, Response<ApiResponse<PriceCurrencyModel>> response) {
                        // The reply's currency mark and price are written into the valuation shown
                        // next to the price field.
                        tradeState.updateValuation(response.body().getData().getPriceCurrencyNameMark(), response.body().getData().getPriceCurrency());
                    }
                });
    }

    /**
     * 买入价格变化回调，联动估值和防抖换算
     *
     * @param s 当前买入价 Editable
     */
    public void onAmountChanged(Editable s) {
        // In limit mode the buy maximum follows each keystroke at once; in every mode a debounce
        // check is queued, which later sends the conversion request.
        if (tradeState.getPriceMode() == 0) {
            updateEquivalent(s.toString());
        }
        searchHandler.sendEmptyMessage(1);
    }

    /**
     * 根据可用余额 ÷ 已填买入价，估算可买数量
     *
     * @param buyAmount 当前买入价字符串
     */
    private void updateEquivalent(String buyAmount) {
        // Only a logged-in buy side with a real price gets a maximum. Example: balance "100",
        // price "4" gives "25.0"; price "0" gives "0" rather than a division by zero; the sell
        // side always gets "0" here.
        if (!LoginSession.isLoggedIn()) {
            tradeState.setFrozenAmount("0");
        } else if (tradeState.getTradeType() == 0
                && !StringUtils.isEmpty(buyAmount)
                && !buyAmount.equals("--")) {
            double amount = SafeNumbers.parseDouble(buyAmount);
            tradeState.setFrozenAmount(amount == 0 ? "0" : String.valueOf(SafeNumbers.parseDouble(tradeState.getBalance()) / amount));
        } else {
            tradeState.setFrozenAmount("0");
        }
    }

    /**
     * 将服务端返回的委托列表填充到 orderItems，刷新 adapter
     *
     * @param entrustOrders 解析后的委托列表
     */
    private void updateOrderList(List<EntrustOrder> entrustOrders) {
        // Page one replaces the list and later pages append to it.
        if (getPager().isFirstPage()) orderItems.clear();
        emptyState.set(false);
        for (int i = 0; i < entrustOrders.size(); i++) {
            EntrustOrder entrustOrder = entrustOrders.get(i);
            // Each field is copied to a differently named CoinOrder setter, for example getOrderNo
            // into payMethod (used for cancelling) and getMarketCode into tradeType (shown in the
            // cancel prompt).
            CoinOrder item = new CoinOrder();
            item.setOrderNo(entrustOrder.getBasicCurrencyName());
            item.setCoinName(entrustOrder.getBenchmarkingCurrencyName());
            item.setCreateTime(entrustOrder.getDealNumber());
            item.setTotalAmount(entrustOrder.getDealNumberStr());
            item.setOrderType(entrustOrder.getEntryOrderType());
            item.setUnitPrice(entrustOrder.getGuadanNumber());
            item.setFilledAmount(entrustOrder.getGuadanPrice());
            item.setCurrencyCode(entrustOrder.getGuadanTime());
            item.setRemark(entrustOrder.getId());
            item.setTradeType(entrustOrder.getMarketCode());
            item.setPayMethod(entrustOrder.getOrderNo());
            item.setOrderState(entrustOrder.getOrderState());
            item.setFeeText(entrustOrder.getTotalAmount());
            item.setStatusText(entrustOrder.getTotalEntrustment());
            item.setAccountName(entrustOrder.getTransactionQuantity());
            item.setDirection(entrustOrder.getTransactionType());
            orderItems.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 滑动条进度变化，按比例计算并设置可售/可买数量
     *
     * @param bubbleSeekBar    seekBar 实例
     * @param progress         整数进度（0~100）
     * @param progressFloat    浮点进度（0.0~100.0）
     * @param fromUser         是否用户手动操作
     */
    public void onSeekBarProgress(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The slider sets the quantity field as a share of the side's maximum: frozenAmount on the
        // buy side, totalAmount on the sell side.
        double val;
        // Example: sell side, totalAmount "3.456", maxDigits 2, progress 50.0 gives 1.728, written
        // as "1.72".
        if (tradeState.getTradeType() == 0)
            val = progressFloat / 100 * SafeNumbers.parseDouble(tradeState.getFrozenAmount());
        else
            val = progressFloat / 100 * SafeNumbers.parseDouble(tradeState.getTotalAmount());

        // Rounded down to the quantity step, so 100 % never asks for more than the maximum.
        tradeState.setSellAmount(NumberFormatter.roundDown(tradeState.getMaxDigits(), String.valueOf(val)));
    }

    // 按盘口填充默认价格
    private void fillDefaultPrice() {
        // Only writes a price into an empty price field, with depth rows present, in limit mode
        // and while needRefresh is set; a price the user typed is kept and needRefresh is cleared.
        if (!needRefresh)
            return;
        if (depthItems == null || depthItems.size() == 0)
            return;
        if (tradeState.getPriceMode() == 1)
            return;
        if (tradeState.getTradeType() == 0 && StringUtils.isEmpty(tradeState.getBuyAmount())) {
            // Buy side uses buyLimit, which onCurrencyDepth sets from the first bid level. "--"
            // means no bids; then the field stays empty and needRefresh stays set, so the next
            // depth reply tries again.
            String tmp = tradeState.getBuyLimit();
            if (tmp.equals("--")) {
                tradeState.setBuyAmount("");
                // With no valuation text yet, a conversion for 0 is requested so the valuation
                // area gets a value.
                if (StringUtils.isEmpty(tradeState.getValuationText()))
                    updateConversion("0");
                return;
            }
            tradeState.setBuyAmount(NumberFormatter.formatPrice(tmp));
        } else if (tradeState.getTradeType() == 1 && StringUtils.isEmpty(tradeState.getBuyAmount())) {
            // Sell side uses sellLimit, the first ask level, with the same "--" handling as the
            // buy side.
            String tmp = tradeState.getSellLimit();
            if (tmp.equals("--") && StringUtils.isEmpty(tradeState.getBuyAmount())) {
                tradeState.setBuyAmount("");
                if (StringUtils.isEmpty(tradeState.getValuationText()))
                    updateConversion("0");
                return;
            }
            tradeState.setBuyAmount(tmp.equals("--") ? "0" : NumberFormatter.formatPrice(tmp));
        }
        needRefresh = false;
    }

    public void reloadMarket() {
        // Without both pair ids nothing is requested.
        if (tradeState.getBidId().equals("-1") || tradeState.getAskId().equals("-1")) return;
        // Logged in: balance, orders from page one, and the ticker with the user id. Logged out:
        // orders are cleared locally and the ticker is asked for without a user. Depth is
        // requested in both cases.
        if (LoginSession.isLoggedIn()) {
            refreshBalance();
            getPager().reset();
            loadEntrustList();
            IpcClient.getInstance().send(new OrderQuery(tradeState.getBidId(), tradeState.getAskId(),
                    PreferenceCache.getInstance().getByType(UserInfo.class).getUserId()), "CurrencyStateInfo");
        } else {
            // 清空未登录状态下的委托列表
            orderItems.clear();
            getAdapter().notifyDataSetChanged();
            emptyState.set(false);
            IpcClient.getInstance().send(new OrderQuery(tradeState.getBidId(), tradeState.getAskId()), "CurrencyStateInfo");
        }
        IpcClient.getInstance().send(new CurrencyPairParam(tradeState.getBidId(), tradeState.getAskId()), "CurrencyDepth");
    }

    private void initCurrencyPopup(List<CoinSummary> containerBeans) {
        // Picking an entry switches the pair: resetTrade clears the old pair's values, then the
        // ids, names and the title "benchmarking/basic" are set from the picked quote.
        currencyPopup = new CoinQueryPopup();
        currencyPopup.setListener(new CoinQueryPopup.OnDetailClickListener() {
            @Override
            public void onDetailClick(CoinQuote data, String s) {
                resetTrade();
                tradeState.setBidId(s);
                tradeState.setAskId(data.getBenchmarkingCurrencyId());
                tradeState.setVolume(data.getBasicCurrencyName());
                tradeState.setCoinName(data.getBenchmarkingCurrencyName());
                tradeState.setTotal(AppContext.getString(R.string.unit_slash, data.getBenchmarkingCurrencyName(), data.getBasicCurrencyName()));
                // 深度数据，第一次为初始交易币种
                depthInitPending = true;
                LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
                reloadMarket();
                needRefresh = true;
                currencyPopup.dismiss();
                // Conversion requests follow the new pair from here on.
                conversionRequest.setBasicCurrencyId(tradeState.getBidId());
                conversionRequest.setBenchmarkingCurrencyId(tradeState.getAskId());
            }
        });
        // The popup's dismissal clears the buyEnabled flag that loadCurrencies sets when opening
        // it.
        currencyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tradeState.setBuyEnabled(false);
            }
        });
        // The first build appends the entries; later lists go through updateCurrencyList.
        buildCurrencyItems(containerBeans, false);
    }

    /**
     * 重建深度表：按精度归并价格档位，保留前 5 档
     *
     * @param data 深度数据
     */
    private void updateDepth(DepthData data) {
        // Ask prices round up and bid prices round down to priceText decimals, so several raw
        // levels can share one key and their quantities add up. Example: priceText "1", asks 10.12
        // then 10.15 both key "10.2", so the second adds its number to the first's row.
        depthItems.clear();
        askIndexMap.clear();
        bidIndexMap.clear();
        // The per-side maxima live on DepthItem, not on any one row, and are rebuilt from zero on
        // every reply as the largest quantity placed or summed on each side.
        DepthItem.maxAskAmount = 0d;
        DepthItem.maxBidAmount = 0d;
        // Walks as far as the longer side, so one side can run out and give a null key while the
        // other still has levels.
        int max = Math.max(data.getAsks().size(), data.getBids().size());
        int ln1 = data.getAsks().size();
        int ln2 = data.getBids().size();
        String askKey, bidKey;
        for (int i = 0; i < max; i++) {
            if (i < ln1) {
                askKey = NumberFormatter.roundUp(
                        SafeNumbers.parseInt(tradeState.getPriceText()), data.getAsks().get(i).getPrice());
            } else askKey = null;
            if (i < ln2) {
                bidKey = NumberFormatter.roundDown(
                        SafeNumbers.parseInt(tradeState.getPriceText()), data.getBids().get(i).getPrice());
            } else bidKey = null;
            // Null keys are never stored in the maps, so a side with no level at this index never
            // counts as a duplicate. The maps hold row indexes: each side fills rows 0 to 4 in the
            // order its keys first appear, and a sixth key of a side is dropped.
            if (askIndexMap.containsKey(askKey) || bidIndexMap.containsKey(bidKey) || depthItems.size() >= 5) {
                // Ask key already placed, bid key new: the ask quantity joins its row, and the bid
                // takes the next free bid slot in an existing row, or a new row while fewer than
                // five exist.
                if (askIndexMap.containsKey(askKey) && !bidIndexMap.containsKey(bidKey)) {
                    DepthItem item = depthItems.get(askIndexMap.get(askKey));
                    item.setAskNumber(String.valueOf(SafeNumbers.parseDouble(item.getAskNumber()) + SafeNumbers.parseDouble(data.getAsks().get(i).getNumber())));
                    DepthItem.maxAskAmount = SafeNumbers.parseDouble(item.getAskNumber())
                            > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(item.getAskNumber()) :
                            DepthItem.maxAskAmount;
                    if (bidKey != null) {
                        // A row exists at index bidIndexMap.size(), which means its bid slot is
                        // still free.
                        if (depthItems.size() >= bidIndexMap.size() + 1) {
                            // 更改
                            DepthItem nextItem = depthItems.get(bidIndexMap.size());
                            nextItem.setBidPrice(bidKey);
                            nextItem.setBidNumber(data.getBids().get(i).getNumber());
                            DepthItem.maxBidAmount = SafeNumbers.parseDouble(nextItem.getBidNumber())
                                    > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(nextItem.getBidNumber()) :
                                    DepthItem.maxBidAmount;
                            bidIndexMap.put(bidKey, bidIndexMap.size());
                        } else if (depthItems.size() < 5) {
                            // 添加
                            DepthItem nextItem = new DepthItem();
                            nextItem.setPriceScale(tradeState.getAccuracy());
                            nextItem.setNumberScale(tradeState.getMaxDigits());
                            nextItem.setLevel(String.valueOf(depthItems.size() + 1));
                            nextItem.setBidPrice(bidKey);
                            nextItem.setBidNumber(data.getBids().get(i).getNumber());
                            DepthItem.maxBidAmount = SafeNumbers.parseDouble(nextItem.getBidNumber())
                                    > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(nextItem.getBidNumber()) :
                                    DepthItem.maxBidAmount;
                            bidIndexMap.put(bidKey, depthItems.size());
                            depthItems.add(nextItem);
                        }
                    }
                } else if (bidIndexMap.containsKey(bidKey) && !askIndexMap.containsKey(askKey)) {
                    DepthItem item = depthItems.get(bidIndexMap.get(bidKey));
                    item.setBidNumber(String.valueOf(SafeNumbers.parseDouble(item.getBidNumber()) + SafeNumbers.parseDouble(data.getBids().get(i).getNumber())));
                    DepthItem.maxBidAmount = SafeNumbers.parseDouble(item.getBidNumber())
                            > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(item.getBidNumber()) :
                            DepthItem.maxBidAmount;
                    if (askKey != null) {
                        if (depthItems.size() >= askIndexMap.size() + 1) {
                            // 更改
                            DepthItem nextItem = depthItems.get(askIndexMap.size());
                            nextItem.setAskPrice(askKey);
                            nextItem.setAskNumber(data.getAsks().get(i).getNumber());
                            DepthItem.maxAskAmount = SafeNumbers.parseDouble(nextItem.getAskNumber())
                                    > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(nextItem.getAskNumber()) :
                                    DepthItem.maxAskAmount;
                            askIndexMap.put(askKey, askIndexMap.size());
                        } else if (depthItems.size() < 5) {
                            // 添加
                            DepthItem nextItem = new DepthItem();
                            nextItem.setPriceScale(tradeState.getAccuracy());
                            nextItem.setNumberScale(tradeState.getMaxDigits());
                            nextItem.setLevel(String.valueOf(depthItems.size() + 1));
                            nextItem.setAskPrice(askKey);
                            nextItem.setAskNumber(data.getAsks().get(i).getNumber());
                            DepthItem.maxAskAmount = SafeNumbers.parseDouble(nextItem.getAskNumber())
                                    > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(nextItem.getAskNumber()) :
                                    DepthItem.maxAskAmount;
                            askIndexMap.put(askKey, depthItems.size());
                            depthItems.add(nextItem);
                        }
                    }
                } else if (bidIndexMap.containsKey(bidKey) && askIndexMap.containsKey(askKey)) {
                    DepthItem bitItem = depthItems.get(bidIndexMap.get(bidKey));
                    bitItem.setBidNumber(String.valueOf(SafeNumbers.parseDouble(bitItem.getBidNumber()) + SafeNumbers.parseDouble(data.getBids().get(i).getNumber())));
                    DepthItem.maxBidAmount = SafeNumbers.parseDouble(bitItem.getBidNumber())
                            > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(bitItem.getBidNumber()) :
                            DepthItem.maxBidAmount;
                    DepthItem askItem = depthItems.get(askIndexMap.get(askKey));
                    askItem.setAskNumber(String.valueOf(SafeNumbers.parseDouble(askItem.getAskNumber()) + SafeNumbers.parseDouble(data.getAsks().get(i).getNumber())));
                    DepthItem.maxAskAmount = SafeNumbers.parseDouble(askItem.getAskNumber())
                            > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(askItem.getAskNumber()) :
                            DepthItem.maxAskAmount;
                } else {
                    // 5 rows exist and both keys are new: each still takes its side's next free row.
                    if (askKey != null && askIndexMap.size() < 5) {
                        DepthItem askItem = depthItems.get(askIndexMap.size());
                        askItem.setAskPrice(askKey);
                        askItem.setAskNumber(data.getAsks().get(i).getNumber());
                        DepthItem.maxAskAmount = Math.max(DepthItem.maxAskAmount, SafeNumbers.parseDouble(askItem.getAskNumber()));
                        askIndexMap.put(askKey, askIndexMap.size());
                    }
                    // The size check keeps each side at five rows at most; a key past that is
                    // dropped.
                    if (bidKey != null && bidIndexMap.size() < 5) {
                        DepthItem bidItem = depthItems.get(bidIndexMap.size());
                        bidItem.setBidPrice(bidKey);
                        bidItem.setBidNumber(data.getBids().get(i).getNumber());
                        DepthItem.maxBidAmount = Math.max(DepthItem.maxBidAmount, SafeNumbers.parseDouble(bidItem.getBidNumber()));
                        bidIndexMap.put(bidKey, bidIndexMap.size());
                    }
                }
            } else {
                // A fresh row carrying a level number and the current price and quantity scales;
                // it is only added in some branches below.
                DepthItem item = new DepthItem();
                item.setLevel(String.valueOf(depthItems.size() + 1));
                item.setPriceScale(tradeState.getAccuracy());
                item.setNumberScale(tradeState.getMaxDigits());

                // Neither key is known. First try to fill a free ask slot in an existing row, then
                // a free bid slot, the other side's key going to a new row; otherwise add a new row
                // carrying both sides, with "--" for a side that has no level.
                if (depthItems.size() >= askIndexMap.size() + 1 && askKey != null) {
                    // 更改
                    DepthItem item1 = depthItems.get(askIndexMap.size());
                    item1.setAskPrice(askKey == null ? "--" : askKey);
                    item1.setAskNumber(askKey == null ? "--" : data.getAsks().get(i).getNumber());
                    DepthItem.maxAskAmount = SafeNumbers.parseDouble(item1.getAskNumber())
                            > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(item1.getAskNumber()) : DepthItem.maxAskAmount;
                    askIndexMap.put(askKey, askIndexMap.size());
                    // 添加
                    item.setBidNumber(bidKey == null ? "--" : data.getBids().get(i).getNumber());
                    item.setBidPrice(bidKey == null ? "--" : bidKey);
                    DepthItem.maxBidAmount = SafeNumbers.parseDouble(item.getBidNumber())
                            > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(item.getBidNumber()) : DepthItem.maxBidAmount;
                    // With no bid level at this index, the fresh row stays unused, because its
                    // only content would be placeholders.
                    if (bidKey != null) {
                        bidIndexMap.put(bidKey, depthItems.size());
                        depthItems.add(item);
                    }
                } else if (depthItems.size() >= bidIndexMap.size() + 1 && bidKey != null) {
                    // 更改
                    DepthItem item1 = depthItems.get(bidIndexMap.size());
                    item1.setBidPrice(bidKey == null ? "--" : bidKey);
                    item1.setBidNumber(bidKey == null ? "--" : data.getBids().get(i).getNumber());
                    DepthItem.maxBidAmount = SafeNumbers.parseDouble(item1.getBidNumber())
                            > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(item1.getBidNumber()) : DepthItem.maxBidAmount;
                    bidIndexMap.put(bidKey, bidIndexMap.size());
                    // 添加
                    item.setAskNumber(askKey == null ? "--" : data.getAsks().get(i).getNumber());
                    item.setAskPrice(askKey == null ? "--" : askKey);
                    DepthItem.maxAskAmount = SafeNumbers.parseDouble(item.getAskNumber())
                            > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(item.getAskNumber()) : DepthItem.maxAskAmount;
                    if (askKey != null) {
                        askIndexMap.put(askKey, depthItems.size());
                        depthItems.add(item);
                    }
                } else {
                    // Neither side has a free slot in an existing row, so both levels go into one
                    // new row and both maps point at it.
                    item.setAskNumber(askKey == null ? "--" : data.getAsks().get(i).getNumber());
                    item.setAskPrice(askKey == null ? "--" : askKey);
                    DepthItem.maxAskAmount = SafeNumbers.parseDouble(item.getAskNumber())
                            > DepthItem.maxAskAmount ? SafeNumbers.parseDouble(item.getAskNumber()) : DepthItem.maxAskAmount;
                    item.setBidNumber(bidKey == null ? "--" : data.getBids().get(i).getNumber());
                    item.setBidPrice(bidKey == null ? "--" : bidKey);
                    DepthItem.maxBidAmount = SafeNumbers.parseDouble(item.getBidNumber())
                            > DepthItem.maxBidAmount ? SafeNumbers.parseDouble(item.getBidNumber()) : DepthItem.maxBidAmount;

                    depthItems.add(item);
                    if (askKey != null) askIndexMap.put(askKey, depthItems.size() - 1);
                    if (bidKey != null) bidIndexMap.put(bidKey, depthItems.size() - 1);
                }
            }

        }
        // Pads to five rows with blank items. Example: 3 filled rows get two blank rows with
        // levels "4" and "5".
        if (depthItems.size() < 5) {
            int startIndex = depthItems.size();
            int emptyIndex = 5 - depthItems.size();
            for (int i = 0; i < emptyIndex; i++) {
                DepthItem emptyItem = new DepthItem();
                emptyItem.setLevel(String.valueOf(i + 1 + startIndex));
                depthItems.add(emptyItem);
            }
        }
        getDepthAdapter().notifyDataSetChanged();
    }

    /**
     * Lets the view force the next depth reply to reset the precision.
     */
    public void setDepthInitPending(boolean depthInitPending) {
        this.depthInitPending = depthInitPending;
    }

    /**
     * Clears the depth rows and writes the "--" and "0" placeholders; onSubmit and onDepthClick
     * treat a title of "--" as no pair chosen. The pair ids are not touched here.
     */
    public void resetTrade() {
        this.depthItems.clear();
        tradeState.setBuyAmount("");
        tradeState.setSellAmount("");
        tradeState.setTotal("--");
        tradeState.setVolume("--");
        tradeState.setCoinName("--");
        tradeState.setBalance("0");
        tradeState.setFrozenAmount("0");
        tradeState.setTotalAmount("0");
        tradeState.setSellLimit("--");
        tradeState.setBuyLimit("--");
    }

    public void updateCurrencyList(List<CoinSummary> containerBeans) {
        if (currencyPopup != null) {
            // The popup's type list holds one entry at index 0 ahead of the currencies, so entry i
            // + 1 lines up with list item i and a matching list is one shorter.
            if (containerBeans != null && containerBeans.size() != currencyPopup.getTypes().size() - 1) {
                AppLog.info("----------->3.1");
                // Count changed: the selection follows the old selected name into the new list.
                // Example: "BTC" selected, new list [ETH, BTC] sets 0 at i = 0, then 2 at i = 1;
                // with no match the selection ends at 0.
                String name = currencyPopup.getTypes().get(currencyPopup.getSelectedType()).getName();
                for (int i = 0; i < containerBeans.size(); i++) {
                    if (containerBeans.get(i).getName().equals(name)) {
                        currencyPopup.setSelectedType(i + 1);
                        break;
                    } else currencyPopup.setSelectedType(0);
                }
                buildCurrencyItems(containerBeans, true);
            } else {
                // 更新币种
                AppLog.info("----------->3.2");
                // Same count: at the first position whose id differs, the selection moves one down
                // if it sat at or after that position. Example: selected 3, first mismatch at i =
                // 1, 3 - 1 >= 1 gives 4.
                for (int i = 0; i < containerBeans.size(); i++) {
                    if (!containerBeans.get(i).getId().equals(currencyPopup.getTypes().get(i + 1).getId())) {
                        buildCurrencyItems(containerBeans, true);
                        int index = currencyPopup.getSelectedType() - 1 >= i ? currencyPopup.getSelectedType() + 1 : currencyPopup.getSelectedType();
                        currencyPopup.setSelectedType(index);
                        break;
                    }
                }
                // The entries are rebuilt whether or not a mismatch was found.
                buildCurrencyItems(containerBeans, true);
            }
        }
    }

    private void buildCurrencyItems(List<CoinSummary> containerBeans, boolean isUpdate) {
        AppLog.info("----------->2");
        // Only id and name are copied; the update path calls updateTypes and the first build calls
        // addTypes.
        List<CurrencyOption> coinTypes = new ArrayList<>();
        for (CoinSummary containerBean : containerBeans) {
            CurrencyOption item = new CurrencyOption();
            item.setId(containerBean.getId());
            item.setName(containerBean.getName());
            coinTypes.add(item);
        }
        if (isUpdate) currencyPopup.updateTypes(coinTypes);
        else currencyPopup.addTypes(coinTypes);
    }

    private void fillPriceFromDepth() {
        if (depthItems != null && depthItems.size() > 0) {
            // Row 0's ask price, formatted to the price's decimals, becomes the price.
            tradeState.setBuyAmount(NumberFormatter.format(tradeState.getAccuracy(), depthItems.get(0).getAskPrice()));
        }
        // A market buy clears the price again and sizes the slider from the best bid. Example:
        // balance "100", buyLimit "4" gives "25.0"; a buyLimit of "--" or "0" gives "0".
        if (tradeState.getTradeType() == 0 && tradeState.getPriceMode() == 1) {
            // 市价买入时清空价格，按余额估算可买数量
            tradeState.setBuyAmount("");
            double limit = SafeNumbers.parseDouble(tradeState.getBuyLimit());
            tradeState.setFrozenAmount(limit > 0 ? String.valueOf(
                    SafeNumbers.parseDouble(tradeState.getBalance()) / limit) : "0");
        }
        seekBar.setProgress(0);
    }

    @Override
    public void onCurrencyGains(EventResult<ListResponse<MarketInfo>, SortParams> result) {
        // firstLoad and an ask id of "-1" together mean the pair is still half set by
        // loadCurrencies; conversion ids are set before reloadMarket requests the market.
        List<MarketInfo> msgs = result.getData().getList();
        // The first load finishes the initial pair from the first market entry and loads its
        // market, unless a pair was given before. Later replies only fill the open popup when a currency entry (index above 0) is
        // selected. firstLoad is cleared on every reply.
        if (firstLoad && "-1".equals(tradeState.getAskId()) && msgs != null && msgs.size() != 0) {
            MarketInfo m = msgs.get(0);
            tradeState.setAskId(m.getBenchmarkingCurrencyId());
            tradeState.setVolume(m.getBasicCurrencyName());
            tradeState.setCoinName(m.getBenchmarkingCurrencyCame());
            tradeState.setTotal(AppContext.getString(R.string.unit_slash, m.getBenchmarkingCurrencyCame(), m.getBasicCurrencyName()));
            conversionRequest.setBasicCurrencyId(tradeState.getBidId());
            conversionRequest.setBenchmarkingCurrencyId(tradeState.getAskId());
            reloadMarket();
        } else if (currencyPopup != null && currencyPopup.getSelectedType() != 0 && currencyPopup.isShowing()) {
            // The reply also closes the loader opened by loadCurrencies before the popup's rows
            // are filled.
            LoadingDialog.dismiss();
            // 获取交易币种行情成功
            currencyPopup.setDetails(msgs);
        }
        firstLoad = false;
    }

    @Override
    public void onCurrencyStateInfo(EventResult<MarketTicker, OrderQuery> result) {
        MarketTicker m = result.getData();
        // The last ticker values for the pair are written into the bound state.
        tradeState.setChangePercent(m.getDealIncrease());
        tradeState.setChangeRate(m.getNumber());
        tradeState.setNote(CoinUtils.fixYenSymbol(m.getPriceCurrencyNameMark()));
        tradeState.setName(m.getPriceCurrency());
        tradeState.setPrice(m.getPriceNewest());
        // The first character of the change text gives the direction. Example: "-1.25%" gives "-";
        // the text must have at least one character.
        tradeState.setPriceUp(m.getDealIncrease().substring(0, 1));
    }

    @Override
    public void onKline(EventResult<KlineData, KlineRequest> result) {

    }

    @Override
    public void onCurrencyDepth(EventResult<DepthData, CurrencyPairParam> result) {
        // Closes the loader from a pair change or a currency load, then takes the step sizes from
        // the decimal counts of the smallest amounts. Example: minCash "0.001" gives accuracy 3
        // and a price step of 0.1^3.
        LoadingDialog.dismiss();
        DepthData data = result.getData();
        if (data.getDepthPrecision() != null) typePopup.setDigitItems(data.getDepthPrecision());
        tradeState.setAccuracy(NumberFormatter.getDecimalCount(data.getMinCash()));
        tradeState.setMaxDigits(NumberFormatter.getDecimalCount(data.getMinNumber()));
        tradeState.setAmount(Math.pow(0.1, tradeState.getAccuracy()));
        tradeState.setPriceRate(Math.pow(0.1, tradeState.getMaxDigits()));
        if (data.getDepthPrecision() != null) typePopup.setDigitItems(data.getDepthPrecision());
        // On the first reply after a pair change the precision resets to the first option offered;
        // later replies keep the user's choice.
        if (depthInitPending && data.getDepthPrecision() != null && data.getDepthPrecision().size() > 0) {
            tradeState.setPriceText(data.getDepthPrecision().get(0));
        }
        // The best bid and ask are only taken when the reply's pair matches the current one, so a
        // late reply for the previous pair leaves the limits alone.
        if (result.getParam().getBasicCurrencyId().equals(tradeState.getBidId())
                && result.getParam().getBenchmarkingCurrencyId().equals(tradeState.getAskId())) {
            tradeState.setSellLimit(data.getAsks().size() > 0 ? data.getAsks().get(0).getPrice() : "--");
            tradeState.setBuyLimit(data.getBids().size() > 0 ? data.getBids().get(0).getPrice() : "--");
        }
        // Rows are rebuilt before fillDefaultPrice runs, because it returns early when no depth
        // rows exist.
        updateDepth(data);
        fillDefaultPrice();

        depthInitPending = false;
    }

    /**
     * Lets the view ask for a default price on the next depth reply.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void onNewPrice(EventResult<RecentDeals, CurrencyPairQuery> result) {

    }

    @Override
    public void onUserCanPrice(EventResult<TradeSetting, Object> result) {
        // High price takes the market reference price and low price takes the buy value from the
        // trade setting.
        tradeState.setHighPrice(result.getData().getMarketReferenceprice());
        tradeState.setLowPrice(result.getData().getBuy());
    }

    @Override
    public void onOkexNewPrice(EventResult<ListResponse<CurrencyRate>, String> result) {

    }

    @Override
    public void onOptionalCoin(EventResult<ListResponse<MarketInfo>, UserRequest> result) {
        List<MarketInfo> msgs = result.getData().getList();
        // Fills the open currency popup only while entry 0 is selected; onCurrencyGains fills it
        // for the other entries.
        if (currencyPopup != null && currencyPopup.getSelectedType() == 0 && currencyPopup.isShowing()) {
            LoadingDialog.dismiss();
            // 获取交易币种行情成功
            currencyPopup.setDetails(msgs);
        }
    }

    @Override
    public void onCurrencyOptional(EventResult<ListResponse<MarketInfo>, UserRequest> result) {
        List<MarketInfo> msgs = result.getData().getList();
        // Same handling as onOptionalCoin: rows go into the popup only while it shows entry 0.
        if (currencyPopup != null && currencyPopup.getSelectedType() == 0 && currencyPopup.isShowing()) {
            LoadingDialog.dismiss();
            // 获取交易币种行情成功
            currencyPopup.setDetails(msgs);
        }
    }

    @Override
    public void onFbTradePrice(EventResult<TickerPrice, CurrencyRequest> result) {

    }

    /**
     * Returns the dialog built in initPopups.
     */
    public CoinMenuDialog getLoadingDialog() {
        return loadingDialog;
    }
}
