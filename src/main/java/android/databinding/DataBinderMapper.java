package android.databinding;

import android.view.View;

import com.rd.basic.PropertyIds;
import com.rd.szzc.R;

/**
 * What the data-binding compiler would generate: maps each bound layout of the app to its binding class.
 */
public class DataBinderMapper {

    /** The app's minSdkVersion; ViewDataBinding keeps a binding in a view tag by id from API 14 on. */
    static final int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.coin2coin_frag:
                return unnamed.Coin2CoinFragmentBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_limit_order_item:
                return unnamed.LimitOrderItemBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_query_popwindow:
                return unnamed.CoinQueryPopwindowBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_query_popwindow_item_detail:
                return unnamed.CoinQueryPopwindowItemDetailBinding.bind(view, bindingComponent);
            case R.layout.common_item:
                return unnamed.CommonItemBinding.bind(view, bindingComponent);
            case R.layout.common_recycler_view:
                return unnamed.CommonRecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.common_time_button_layout:
                return unnamed.CommonTimeButtonLayoutBinding.bind(view, bindingComponent);
            case R.layout.common_view_pager:
                return unnamed.CommonViewPagerBinding.bind(view, bindingComponent);
            case R.layout.common_web_view_act:
                return unnamed.CommonWebViewActBinding.bind(view, bindingComponent);
            case R.layout.currency_buy_frag:
                return unnamed.CurrencyBuyFragBinding.bind(view, bindingComponent);
            case R.layout.currency_frag:
                return unnamed.CurrencyFragBinding.bind(view, bindingComponent);
            case R.layout.currency_list_popwindow_option_item:
                return unnamed.CurrencyListPopwindowOptionItemBinding.bind(view, bindingComponent);
            case R.layout.currency_sell_buy_item:
                return unnamed.CurrencySellBuyItemBinding.bind(view, bindingComponent);
            case R.layout.currency_sell_frag:
                return unnamed.CurrencySellFragBinding.bind(view, bindingComponent);
            case R.layout.currency_transaction_order_frag:
                return unnamed.CurrencyTransactionOrderFragBinding.bind(view, bindingComponent);
            case R.layout.currency_transaction_order_item:
                return unnamed.CurrencyTransactionOrderItemBinding.bind(view, bindingComponent);
            case R.layout.currency_tyep_list_popwindow_item:
                return unnamed.CurrencyTypeListPopwindowItemBinding.bind(view, bindingComponent);
            case R.layout.currency_view_big_img_dialog:
                return unnamed.CurrencyViewBigImgDialogBinding.bind(view, bindingComponent);
            case R.layout.gesture_lock_act:
                return unnamed.GestureLockBinding.bind(view, bindingComponent);
            case R.layout.gesture_unlock_act:
                return unnamed.GestureUnlockBinding.bind(view, bindingComponent);
            case R.layout.home_frag:
                return unnamed.HomeFragBinding.bind(view, bindingComponent);
            case R.layout.home_frag_info:
                return unnamed.HomeFragInfoBinding.bind(view, bindingComponent);
            case R.layout.home_item:
                return unnamed.HomeItemBinding.bind(view, bindingComponent);
            case R.layout.list_popup_window_warp_item:
                return unnamed.ListPopupItemBinding.bind(view, bindingComponent);
            case R.layout.main_act:
                return unnamed.MainActBinding.bind(view, bindingComponent);
            case R.layout.mine_frag:
                return unnamed.MineFragBinding.bind(view, bindingComponent);
            case R.layout.quotation_coin_quotes_frag:
                return unnamed.QuotationCoinQuotesFragBinding.bind(view, bindingComponent);
            case R.layout.quotation_coin_quotes_item:
                return unnamed.QuotationCoinQuotesItemBinding.bind(view, bindingComponent);
            case R.layout.quotation_frag:
                return unnamed.QuotationFragBinding.bind(view, bindingComponent);
            case R.layout.quotation_optional_frag:
                return unnamed.QuotationOptionalFragBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_depth_item:
                return unnamed.QuotesDetailDepthItemBinding.bind(view, bindingComponent);
            case R.layout.search_act:
                return unnamed.SearchActBinding.bind(view, bindingComponent);
            case R.layout.search_item:
                return unnamed.SearchItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /** No layout of the app has a merge root, so no binding spans several root views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/coin2coin_frag_0":
                return R.layout.coin2coin_frag;
            case "layout/coin2coin_limit_order_item_0":
                return R.layout.coin2coin_limit_order_item;
            case "layout/coin2coin_query_popwindow_0":
                return R.layout.coin2coin_query_popwindow;
            case "layout/coin2coin_query_popwindow_item_detail_0":
                return R.layout.coin2coin_query_popwindow_item_detail;
            case "layout/common_item_0":
                return R.layout.common_item;
            case "layout/common_recycler_view_0":
                return R.layout.common_recycler_view;
            case "layout/common_time_button_layout_0":
                return R.layout.common_time_button_layout;
            case "layout/common_view_pager_0":
                return R.layout.common_view_pager;
            case "layout/common_web_view_act_0":
                return R.layout.common_web_view_act;
            case "layout/currency_buy_frag_0":
                return R.layout.currency_buy_frag;
            case "layout/currency_frag_0":
                return R.layout.currency_frag;
            case "layout/currency_list_popwindow_option_item_0":
                return R.layout.currency_list_popwindow_option_item;
            case "layout/currency_sell_buy_item_0":
                return R.layout.currency_sell_buy_item;
            case "layout/currency_sell_frag_0":
                return R.layout.currency_sell_frag;
            case "layout/currency_transaction_order_frag_0":
                return R.layout.currency_transaction_order_frag;
            case "layout/currency_transaction_order_item_0":
                return R.layout.currency_transaction_order_item;
            case "layout/currency_tyep_list_popwindow_item_0":
                return R.layout.currency_tyep_list_popwindow_item;
            case "layout/currency_view_big_img_dialog_0":
                return R.layout.currency_view_big_img_dialog;
            case "layout/gesture_lock_act_0":
                return R.layout.gesture_lock_act;
            case "layout/gesture_unlock_act_0":
                return R.layout.gesture_unlock_act;
            case "layout/home_frag_0":
                return R.layout.home_frag;
            case "layout/home_frag_info_0":
                return R.layout.home_frag_info;
            case "layout/home_item_0":
                return R.layout.home_item;
            case "layout/list_popup_window_warp_item_0":
                return R.layout.list_popup_window_warp_item;
            case "layout/main_act_0":
                return R.layout.main_act;
            case "layout/mine_frag_0":
                return R.layout.mine_frag;
            case "layout/quotation_coin_quotes_frag_0":
                return R.layout.quotation_coin_quotes_frag;
            case "layout/quotation_coin_quotes_item_0":
                return R.layout.quotation_coin_quotes_item;
            case "layout/quotation_frag_0":
                return R.layout.quotation_frag;
            case "layout/quotation_optional_frag_0":
                return R.layout.quotation_optional_frag;
            case "layout/quotation_quotes_detail_depth_item_0":
                return R.layout.quotation_quotes_detail_depth_item;
            case "layout/search_act_0":
                return R.layout.search_act;
            case "layout/search_item_0":
                return R.layout.search_item;
        }
        return 0;
    }

    /** Names of the property ids the app's own code refers to by name; other ids stay raw numbers. */
    public String convertBrIdToString(int id) {
        switch (id) {
            case 0:
                return "_all";
            case PropertyIds.adapter:
                return "adapter";
            case PropertyIds.placeholder:
                return "placeholder";
            case PropertyIds.progress:
                return "progress";
            case PropertyIds.selectedIndex:
                return "selectedIndex";
            case PropertyIds.spacing:
                return "spacing";
            case PropertyIds.touchListener:
                return "touchListener";
        }
        return null;
    }
}
