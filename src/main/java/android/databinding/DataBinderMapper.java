/*
 * Answers three fixed lookups for the app's bound layouts: getLayoutId turns a root view's tag
 * into a layout id, getDataBinder turns a layout id and its root view into the matching binding
 * object, and convertBrIdToString turns a property id into its name. The methods hold no instance
 * state and read nothing but their arguments, so each answer depends only on the switch tables.
 * The two layout tables work as a pair: a tag getLayoutId does not know gives 0, and getDataBinder
 * answers 0 and any other unlisted id with null. Adding a layout therefore means adding a case to
 * both tables.
 */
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

    /**
     * There are no fields to set up, so every instance gives the same answers and one instance can
     * be shared.
     */
    public DataBinderMapper() {
    }

    /**
     * Matches layoutId exactly against each listed layout and returns what that layout's binding
     * class builds from the given root view and component, with bindingComponent passed on
     * unchanged. An id with no case falls out of the switch and yields null, including the 0 that
     * getLayoutId gives for an unknown tag, so callers must check the result for null before using
     * it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label must be a constant expression and all labels must differ, or the switch
        // will not compile. The cases run in the same order as the tags in getLayoutId, so a new
        // layout is easiest to check when its case and its tag sit at the same place in both
        // tables.
        switch (layoutId) {
            // Example: a root tagged "layout/withdraw_address_item_0" gets
            // R.layout.withdraw_address_item from getLayoutId, which lands on this case and is
            // bound by WithdrawAddressItemBinding.
            case R.layout.withdraw_address_item:
                return unnamed.WithdrawAddressItemBinding.bind(view, bindingComponent);
            case R.layout.bill_entrust_act:
                return unnamed.BillEntrustActBinding.bind(view, bindingComponent);
            case R.layout.bill_entrust_item:
                return unnamed.BillEntrustItemBinding.bind(view, bindingComponent);
            case R.layout.c2c_bill_act:
                return unnamed.C2cBillActBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name. Here c2c_bill_choose_act
            // is bound by BillChooseActBinding and c2c_bill_item by BillItemBinding, with the c2c
            // prefix gone, so look a layout's binding up in this table rather than deriving it
            // from the name.
            case R.layout.c2c_bill_choose_act:
                return unnamed.BillChooseActBinding.bind(view, bindingComponent);
            case R.layout.c2c_bill_item:
                return unnamed.BillItemBinding.bind(view, bindingComponent);
            // Likewise c2c_index_act is bound by IndexActBinding, while c2c_bill_act just above
            // keeps its prefix as C2cBillActBinding.
            case R.layout.c2c_index_act:
                return unnamed.IndexActBinding.bind(view, bindingComponent);
            case R.layout.coin_item:
                return unnamed.CoinItemBinding.bind(view, bindingComponent);
            case R.layout.coin_type_item:
                return unnamed.CoinTypeItemBinding.bind(view, bindingComponent);
            // The currency_ prefix is dropped for the bank card detail, bank list item and
            // bind-change-bankcard layouts, and the detail binding also loses its _act part,
            // giving BankCardDetailBinding.
            case R.layout.currency_bank_card_detail_act:
                return unnamed.BankCardDetailBinding.bind(view, bindingComponent);
            case R.layout.currency_bank_list_item:
                return unnamed.BankListItemBinding.bind(view, bindingComponent);
            case R.layout.currency_bind_change_bankcard_act:
                return unnamed.BindChangeBankcardBinding.bind(view, bindingComponent);
            case R.layout.currency_cancel_complaint_act:
                return unnamed.CurrencyCancelComplaintActBinding.bind(view, bindingComponent);
            case R.layout.currency_cancel_order_act:
                return unnamed.CurrencyCancelOrderActBinding.bind(view, bindingComponent);
            // From here several activity layouts lose the Act suffix in their binding name:
            // CurrencyChangePaymentInfoBinding, CurrencyComplaintDetailBinding,
            // CurrencyConfirmComplaintBinding and CurrencyConfirmDischargedBinding. Neighbours
            // such as currency_cancel_order_act keep it.
            case R.layout.currency_change_payment_info_act:
                return unnamed.CurrencyChangePaymentInfoBinding.bind(view, bindingComponent);
            case R.layout.currency_complaint_detail_act:
                return unnamed.CurrencyComplaintDetailBinding.bind(view, bindingComponent);
            case R.layout.currency_confirm_complaint_act:
                return unnamed.CurrencyConfirmComplaintBinding.bind(view, bindingComponent);
            case R.layout.currency_confirm_discharged_act:
                return unnamed.CurrencyConfirmDischargedBinding.bind(view, bindingComponent);
            case R.layout.currency_confirm_payment_act:
                return unnamed.CurrencyConfirmPaymentActBinding.bind(view, bindingComponent);
            case R.layout.currency_order_detail_act:
                return unnamed.CurrencyOrderDetailActBinding.bind(view, bindingComponent);
            // The three order-detail variants (alipay, bank, wechat) are separate layouts, each
            // with its own binding class and case, and none of their names ends in _act.
            case R.layout.currency_order_detail_alipay:
                return unnamed.CurrencyOrderDetailAlipayBinding.bind(view, bindingComponent);
            case R.layout.currency_order_detail_bank:
                return unnamed.CurrencyOrderDetailBankBinding.bind(view, bindingComponent);
            case R.layout.currency_order_detail_wechat:
                return unnamed.CurrencyOrderDetailWechatBinding.bind(view, bindingComponent);
            case R.layout.currency_order_form_act:
                return unnamed.CurrencyOrderFormActBinding.bind(view, bindingComponent);
            case R.layout.currency_order_frag:
                return unnamed.CurrencyOrderFragBinding.bind(view, bindingComponent);
            case R.layout.currency_order_item:
                return unnamed.CurrencyOrderItemBinding.bind(view, bindingComponent);
            case R.layout.currency_payment_info_detail_act:
                return unnamed.CurrencyPaymentInfoDetailActBinding.bind(view, bindingComponent);
            case R.layout.currency_payment_setting_act:
                return unnamed.CurrencyPaymentSettingActBinding.bind(view, bindingComponent);
            case R.layout.currency_release_buy_order_frag:
                return unnamed.CurrencyReleaseBuyOrderFragBinding.bind(view, bindingComponent);
            // The release-complaint and release-order layouts lose both their currency_ and
            // release_ parts. currency_release_complaint_act is bound by ComplaintActBinding, its
            // item by ComplaintItemBinding, and currency_release_order_act by OrderActBinding,
            // whereas currency_release_buy_order_frag keeps its full name.
            case R.layout.currency_release_complaint_act:
                return unnamed.ComplaintActBinding.bind(view, bindingComponent);
            case R.layout.currency_release_complaint_item:
                return unnamed.ComplaintItemBinding.bind(view, bindingComponent);
            case R.layout.currency_release_order_act:
                return unnamed.OrderActBinding.bind(view, bindingComponent);
            // currency_release_sell_order_frag is bound by SellOrderFragBinding, unlike its buy
            // counterpart CurrencyReleaseBuyOrderFragBinding.
            case R.layout.currency_release_sell_order_frag:
                return unnamed.SellOrderFragBinding.bind(view, bindingComponent);
            case R.layout.currency_revoke_order_act:
                return unnamed.CurrencyRevokeOrderActBinding.bind(view, bindingComponent);
            case R.layout.wallet_assets_detail_item:
                return unnamed.WalletAssetsDetailItemBinding.bind(view, bindingComponent);
            case R.layout.about_us_act:
                return unnamed.AboutUsActBinding.bind(view, bindingComponent);
            case R.layout.bind_email_act:
                return unnamed.BindEmailActBinding.bind(view, bindingComponent);
            case R.layout.bind_phone_act:
                return unnamed.BindPhoneActBinding.bind(view, bindingComponent);
            // The coin2coin layouts drop that prefix except for the fragment itself. Its binding
            // is Coin2CoinFragmentBinding, with Fragment spelled out, while the limit-order item
            // becomes LimitOrderItemBinding and the popwindow becomes CoinQueryPopwindowBinding.
            case R.layout.coin2coin_frag:
                return unnamed.Coin2CoinFragmentBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_limit_order_item:
                return unnamed.LimitOrderItemBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_query_popwindow:
                return unnamed.CoinQueryPopwindowBinding.bind(view, bindingComponent);
            case R.layout.coin2coin_query_popwindow_item_detail:
                return unnamed.CoinQueryPopwindowItemDetailBinding.bind(view, bindingComponent);
            // The common_ layouts keep their full names in their bindings; for example
            // common_recycler_view is bound by CommonRecyclerViewBinding.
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
            case R.layout.currency_account_act:
                return unnamed.CurrencyAccountActBinding.bind(view, bindingComponent);
            // currency_account_detail_item drops its prefix to become AccountDetailItemBinding,
            // while currency_account_act above stays CurrencyAccountActBinding.
            case R.layout.currency_account_detail_item:
                return unnamed.AccountDetailItemBinding.bind(view, bindingComponent);
            case R.layout.currency_buy_frag:
                return unnamed.CurrencyBuyFragBinding.bind(view, bindingComponent);
            case R.layout.currency_confirm_buy_act:
                return unnamed.CurrencyConfirmBuyActBinding.bind(view, bindingComponent);
            case R.layout.currency_confirm_sell_act:
                return unnamed.CurrencyConfirmSellActBinding.bind(view, bindingComponent);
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
            // The layout is spelled currency_tyep_list_popwindow_item and the case must use that
            // spelling, while its binding class is spelled CurrencyTypeListPopwindowItemBinding.
            // Because the two spellings differ, search for both when tracing this layout.
            case R.layout.currency_tyep_list_popwindow_item:
                return unnamed.CurrencyTypeListPopwindowItemBinding.bind(view, bindingComponent);
            case R.layout.currency_view_big_img_dialog:
                return unnamed.CurrencyViewBigImgDialogBinding.bind(view, bindingComponent);
            case R.layout.deal_pwd_act:
                return unnamed.DealPwdActBinding.bind(view, bindingComponent);
            // gesture_lock_act is bound by GestureLockBinding and gesture_unlock_act by
            // GestureUnlockBinding, both without Act.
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
            // list_popup_window_warp_item is bound by ListPopupItemBinding, which keeps only the
            // first two words and Item.
            case R.layout.list_popup_window_warp_item:
                return unnamed.ListPopupItemBinding.bind(view, bindingComponent);
            case R.layout.main_act:
                return unnamed.MainActBinding.bind(view, bindingComponent);
            // mine_change_valuation_currency_act is bound by CurrencyValuationActBinding, which
            // reorders the words and drops mine_change.
            case R.layout.mine_change_valuation_currency_act:
                return unnamed.CurrencyValuationActBinding.bind(view, bindingComponent);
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
            // The quotation detail layouts diverge most from their bindings. The depth item
            // becomes QuotesDetailDepthItemBinding, the chart activity ChartDetailBinding, the
            // deal fragment DealListBinding and the deal item DealItemBinding, while the detail
            // activity itself keeps QuotationQuotesDetailActBinding.
            case R.layout.quotation_quotes_detail_depth_item:
                return unnamed.QuotesDetailDepthItemBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_act:
                return unnamed.QuotationQuotesDetailActBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_chart_act:
                return unnamed.ChartDetailBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_deal_frag:
                return unnamed.DealListBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_deal_item:
                return unnamed.DealItemBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_depth_frag:
                return unnamed.QuotesDetailDepthFragBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_info:
                return unnamed.QuotesDetailInfoBinding.bind(view, bindingComponent);
            case R.layout.quotation_quotes_detail_share_dialog:
                return unnamed.QuotesDetailShareDialogBinding.bind(view, bindingComponent);
            case R.layout.rate_act:
                return unnamed.RateActBinding.bind(view, bindingComponent);
            case R.layout.real_name_act:
                return unnamed.RealNameActBinding.bind(view, bindingComponent);
            case R.layout.safety_center_act:
                return unnamed.SafetyCenterActBinding.bind(view, bindingComponent);
            case R.layout.search_act:
                return unnamed.SearchActBinding.bind(view, bindingComponent);
            case R.layout.search_item:
                return unnamed.SearchItemBinding.bind(view, bindingComponent);
            case R.layout.system_set_act:
                return unnamed.SystemSetActBinding.bind(view, bindingComponent);
            // user_login_act keeps the user_ prefix in UserLoginActBinding, but
            // login_account_item, listed between it and the verify screen, has no such prefix in
            // either name.
            case R.layout.user_login_act:
                return unnamed.UserLoginActBinding.bind(view, bindingComponent);
            case R.layout.login_account_item:
                return unnamed.LoginAccountItemBinding.bind(view, bindingComponent);
            case R.layout.user_login_verify_act:
                return unnamed.UserLoginVerifyActBinding.bind(view, bindingComponent);
            case R.layout.user_register_act:
                return unnamed.UserRegisterActBinding.bind(view, bindingComponent);
            // item_protocol puts item first in the layout name but last in its binding,
            // ProtocolItemBinding.
            case R.layout.item_protocol:
                return unnamed.ProtocolItemBinding.bind(view, bindingComponent);
            case R.layout.forget_pwd_act:
                return unnamed.ForgetPwdActBinding.bind(view, bindingComponent);
            case R.layout.reset_pwd_act:
                return unnamed.ResetPwdActBinding.bind(view, bindingComponent);
            case R.layout.switch_account_act:
                return unnamed.SwitchAccountActBinding.bind(view, bindingComponent);
            case R.layout.account_item:
                return unnamed.AccountItemBinding.bind(view, bindingComponent);
            case R.layout.charge_item:
                return unnamed.ChargeItemBinding.bind(view, bindingComponent);
            case R.layout.coin_address_item:
                return unnamed.CoinAddressItemBinding.bind(view, bindingComponent);
            case R.layout.select_address_act:
                return unnamed.SelectAddressActBinding.bind(view, bindingComponent);
            case R.layout.wallet_coin_select_act:
                return unnamed.WalletCoinSelectActBinding.bind(view, bindingComponent);
            // wallet_coin_select_item is bound by CoinSelectItemBinding without the wallet_ part,
            // while wallet_coin_select_act keeps it in WalletCoinSelectActBinding.
            case R.layout.wallet_coin_select_item:
                return unnamed.CoinSelectItemBinding.bind(view, bindingComponent);
            case R.layout.wallet_fund_item:
                return unnamed.WalletFundItemBinding.bind(view, bindingComponent);
            case R.layout.wallet_fund_record_act:
                return unnamed.WalletFundRecordActBinding.bind(view, bindingComponent);
            // wallet_index has no _act, _frag or _item ending, yet it is looked up the same way as
            // the others; the switch does nothing special for any ending.
            case R.layout.wallet_index:
                return unnamed.WalletIndexBinding.bind(view, bindingComponent);
            case R.layout.wallet_recharge_act:
                return unnamed.WalletRechargeActBinding.bind(view, bindingComponent);
            case R.layout.wallet_transform_act:
                return unnamed.WalletTransformActBinding.bind(view, bindingComponent);
            case R.layout.wallet_withdraw_act:
                return unnamed.WalletWithdrawActBinding.bind(view, bindingComponent);
            case R.layout.wallet_withdraw_address_add_act:
                return unnamed.WalletWithdrawAddressAddActBinding.bind(view, bindingComponent);
            case R.layout.withdraw_item:
                return unnamed.WithdrawItemBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matched no case; the null tells the caller that this table
        // has no binding for that layout.
        return null;
    }

    /** No layout of the app has a merge root, so no binding spans several root views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Answers null for every layout id, including those the single-view overload binds, so a
        // caller with an array of roots gets no binding from this table.
        return null;
    }

    /**
     * Maps a root view's tag of the form "layout/<layout name>_0" to that layout's id by exact,
     * case-sensitive match. For example "layout/home_frag_0" gives R.layout.home_frag, while
     * "layout/home_frag_1", "home_frag" or "Layout/home_frag_0" give 0. Every non-zero result is
     * an id that getDataBinder has a case for, since the two tables list the same layouts in the
     * same order.
     */
    public int getLayoutId(String tag) {
        // The null check must stay ahead of the switch, because switching on a null String throws
        // NullPointerException. A view with no tag therefore gets 0, like any unknown tag.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so each tag must be spelled exactly as listed, and
        // the compiler rejects two equal labels. Every tag here ends in _0, so the same layout
        // name with any other ending is not recognised.
        switch (tag) {
            case "layout/withdraw_address_item_0":
                return R.layout.withdraw_address_item;
            case "layout/bill_entrust_act_0":
                return R.layout.bill_entrust_act;
            case "layout/bill_entrust_item_0":
                return R.layout.bill_entrust_item;
            case "layout/c2c_bill_act_0":
                return R.layout.c2c_bill_act;
            case "layout/c2c_bill_choose_act_0":
                return R.layout.c2c_bill_choose_act;
            case "layout/c2c_bill_item_0":
                return R.layout.c2c_bill_item;
            case "layout/c2c_index_act_0":
                return R.layout.c2c_index_act;
            case "layout/coin_item_0":
                return R.layout.coin_item;
            case "layout/coin_type_item_0":
                return R.layout.coin_type_item;
            case "layout/currency_bank_card_detail_act_0":
                return R.layout.currency_bank_card_detail_act;
            case "layout/currency_bank_list_item_0":
                return R.layout.currency_bank_list_item;
            case "layout/currency_bind_change_bankcard_act_0":
                return R.layout.currency_bind_change_bankcard_act;
            case "layout/currency_cancel_complaint_act_0":
                return R.layout.currency_cancel_complaint_act;
            case "layout/currency_cancel_order_act_0":
                return R.layout.currency_cancel_order_act;
            case "layout/currency_change_payment_info_act_0":
                return R.layout.currency_change_payment_info_act;
            case "layout/currency_complaint_detail_act_0":
                return R.layout.currency_complaint_detail_act;
            case "layout/currency_confirm_complaint_act_0":
                return R.layout.currency_confirm_complaint_act;
            case "layout/currency_confirm_discharged_act_0":
                return R.layout.currency_confirm_discharged_act;
            case "layout/currency_confirm_payment_act_0":
                return R.layout.currency_confirm_payment_act;
            case "layout/currency_order_detail_act_0":
                return R.layout.currency_order_detail_act;
            case "layout/currency_order_detail_alipay_0":
                return R.layout.currency_order_detail_alipay;
            case "layout/currency_order_detail_bank_0":
                return R.layout.currency_order_detail_bank;
            case "layout/currency_order_detail_wechat_0":
                return R.layout.currency_order_detail_wechat;
            case "layout/currency_order_form_act_0":
                return R.layout.currency_order_form_act;
            case "layout/currency_order_frag_0":
                return R.layout.currency_order_frag;
            case "layout/currency_order_item_0":
                return R.layout.currency_order_item;
            case "layout/currency_payment_info_detail_act_0":
                return R.layout.currency_payment_info_detail_act;
            case "layout/currency_payment_setting_act_0":
                return R.layout.currency_payment_setting_act;
            case "layout/currency_release_buy_order_frag_0":
                return R.layout.currency_release_buy_order_frag;
            case "layout/currency_release_complaint_act_0":
                return R.layout.currency_release_complaint_act;
            case "layout/currency_release_complaint_item_0":
                return R.layout.currency_release_complaint_item;
            case "layout/currency_release_order_act_0":
                return R.layout.currency_release_order_act;
            case "layout/currency_release_sell_order_frag_0":
                return R.layout.currency_release_sell_order_frag;
            case "layout/currency_revoke_order_act_0":
                return R.layout.currency_revoke_order_act;
            case "layout/wallet_assets_detail_item_0":
                return R.layout.wallet_assets_detail_item;
            case "layout/about_us_act_0":
                return R.layout.about_us_act;
            case "layout/bind_email_act_0":
                return R.layout.bind_email_act;
            case "layout/bind_phone_act_0":
                return R.layout.bind_phone_act;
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
            case "layout/currency_account_act_0":
                return R.layout.currency_account_act;
            case "layout/currency_account_detail_item_0":
                return R.layout.currency_account_detail_item;
            case "layout/currency_buy_frag_0":
                return R.layout.currency_buy_frag;
            case "layout/currency_confirm_buy_act_0":
                return R.layout.currency_confirm_buy_act;
            case "layout/currency_confirm_sell_act_0":
                return R.layout.currency_confirm_sell_act;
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
            // The tag must carry the layout's own spelling, tyep, to match; the same tag written
            // with "type" returns 0.
            case "layout/currency_tyep_list_popwindow_item_0":
                return R.layout.currency_tyep_list_popwindow_item;
            case "layout/currency_view_big_img_dialog_0":
                return R.layout.currency_view_big_img_dialog;
            case "layout/deal_pwd_act_0":
                return R.layout.deal_pwd_act;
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
            case "layout/mine_change_valuation_currency_act_0":
                return R.layout.mine_change_valuation_currency_act;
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
            // Each tag returns the id of the layout named inside it. For example
            // "layout/quotation_quotes_detail_depth_item_0" gives
            // R.layout.quotation_quotes_detail_depth_item, whose binding in getDataBinder is
            // QuotesDetailDepthItemBinding.
            case "layout/quotation_quotes_detail_depth_item_0":
                return R.layout.quotation_quotes_detail_depth_item;
            case "layout/quotation_quotes_detail_act_0":
                return R.layout.quotation_quotes_detail_act;
            case "layout/quotation_quotes_detail_chart_act_0":
                return R.layout.quotation_quotes_detail_chart_act;
            case "layout/quotation_quotes_detail_deal_frag_0":
                return R.layout.quotation_quotes_detail_deal_frag;
            case "layout/quotation_quotes_detail_deal_item_0":
                return R.layout.quotation_quotes_detail_deal_item;
            case "layout/quotation_quotes_detail_depth_frag_0":
                return R.layout.quotation_quotes_detail_depth_frag;
            case "layout/quotation_quotes_detail_info_0":
                return R.layout.quotation_quotes_detail_info;
            case "layout/quotation_quotes_detail_share_dialog_0":
                return R.layout.quotation_quotes_detail_share_dialog;
            case "layout/rate_act_0":
                return R.layout.rate_act;
            case "layout/real_name_act_0":
                return R.layout.real_name_act;
            case "layout/safety_center_act_0":
                return R.layout.safety_center_act;
            case "layout/search_act_0":
                return R.layout.search_act;
            case "layout/search_item_0":
                return R.layout.search_item;
            case "layout/system_set_act_0":
                return R.layout.system_set_act;
            case "layout/user_login_act_0":
                return R.layout.user_login_act;
            case "layout/login_account_item_0":
                return R.layout.login_account_item;
            case "layout/user_login_verify_act_0":
                return R.layout.user_login_verify_act;
            case "layout/user_register_act_0":
                return R.layout.user_register_act;
            // The tag follows the layout name item_protocol, not the binding class name
            // ProtocolItemBinding, because tags come from layout names only.
            case "layout/item_protocol_0":
                return R.layout.item_protocol;
            case "layout/forget_pwd_act_0":
                return R.layout.forget_pwd_act;
            case "layout/reset_pwd_act_0":
                return R.layout.reset_pwd_act;
            case "layout/switch_account_act_0":
                return R.layout.switch_account_act;
            case "layout/account_item_0":
                return R.layout.account_item;
            case "layout/charge_item_0":
                return R.layout.charge_item;
            case "layout/coin_address_item_0":
                return R.layout.coin_address_item;
            case "layout/select_address_act_0":
                return R.layout.select_address_act;
            case "layout/wallet_coin_select_act_0":
                return R.layout.wallet_coin_select_act;
            case "layout/wallet_coin_select_item_0":
                return R.layout.wallet_coin_select_item;
            case "layout/wallet_fund_item_0":
                return R.layout.wallet_fund_item;
            case "layout/wallet_fund_record_act_0":
                return R.layout.wallet_fund_record_act;
            case "layout/wallet_index_0":
                return R.layout.wallet_index;
            case "layout/wallet_recharge_act_0":
                return R.layout.wallet_recharge_act;
            case "layout/wallet_transform_act_0":
                return R.layout.wallet_transform_act;
            case "layout/wallet_withdraw_act_0":
                return R.layout.wallet_withdraw_act;
            case "layout/wallet_withdraw_address_add_act_0":
                return R.layout.wallet_withdraw_address_add_act;
            case "layout/withdraw_item_0":
                return R.layout.withdraw_item;
        }
        // 0 is not a valid Android resource id, so it marks an unknown tag and makes getDataBinder
        // return null when passed on.
        return 0;
    }

    /** Names of the property ids the app's own code refers to by name; other ids stay raw numbers. */
    public String convertBrIdToString(int id) {
        // Maps a property id to its name: 0 gives "_all", each PropertyIds constant gives its own
        // field name (for example PropertyIds.adapter gives "adapter"), and any other id gives
        // null. The labels compile only while the PropertyIds values stay constant, non-zero and
        // distinct from each other and from 0.
        switch (id) {
            case 0:
                return "_all";
            // The returned strings repeat the PropertyIds field names by hand. Renaming a field
            // there needs the matching string changed here, because the compiler checks the label
            // but not the string.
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
        // Ids with no case return null rather than a made-up name; for example 131, which lies
        // between PropertyIds.spacing and PropertyIds.touchListener, gives null.
        return null;
    }
}
