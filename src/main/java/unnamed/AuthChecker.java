/*
 * Gates actions behind the user's verification states. Each check reads one state string from an
 * AuthStatus, and the first one that fails shows a prompt on the current activity and returns
 * false, so a call shows at most one prompt. Prompts built with ConfirmDialog2 carry a click
 * listener that routes through ARouter to the page where that step can be completed; the other
 * prompts only show a message. Both methods run the same identity, phone, mail and trade-password
 * checks in the same order, and checkAuth adds a final payment-method check, so callers proceed
 * only on true.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.DialogInterface;

import com.rd.szzc.R;

/**
 * 认证检查器
 */
public class AuthChecker {
    /**
     * 验证完整的认证信息，及资金认证
     */
    public static boolean checkAuth(final AuthStatus authStatus) {
        // equals is called on every value a getter returns, so each state read here must be
        // non-null. Identity is checked first, so an identity state of "10" hides any later
        // failing state.
        if (authStatus.getIdState().equals("10")) {
            // The dialog is shown without waiting: false is returned at once, and navigation
            // happens later, only if the listener is invoked.
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_real_name_error), AppContext.getString(R.string.auth_info_btn_real_name),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/realName").navigation();
                }
            });
            return false;
        }
        if (authStatus.getIdState().equals("20")) {
            // For "20" the message appears in a plain dialog with no listener, so no page is
            // opened; checkBasicAuth shows the same text as a toast instead.
            DialogUtil.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_real_name_complaint));
            return false;
        }
        if(authStatus.getPhoneState().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_phone_error), AppContext.getString(R.string.auth_info_btn_bind),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/bindPhone").navigation();
                }
            });
            return false;
        }
        // Mail is checked only after phone passes, so a user with both phone and mail at "10" is
        // prompted for the phone first.
        if(authStatus.getMailState().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_mail_error), AppContext.getString(R.string.auth_info_btn_bind),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/bindEmail").navigation();
                }
            });
            return false;
        }
        // A mail state of "20" only shows a toast and opens no page.
        if(authStatus.getMailState().equals("20")) {
            ToastUtils.show(AppContext.getString(R.string.auth_info_tips_mail_complaint));
            return false;
        }
        if(authStatus.getDealPwd().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_deal_error), AppContext.getString(R.string.auth_info_btn_setting),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The trade-password page gets a "type" extra of "10"; checkBasicAuth passes
                    // the same value.
                    ARouter.getInstance().build("/factory/mine/dealPwd").withString("type", "10").navigation();
                }
            });
            return false;
        }
        // Fails only when all three payment states equal "10"; any one other value passes. For
        // example, alipay "10", wechat "20" and bank card "10" lets the method return true.
        if(authStatus.getAlipayState().equals("10") && authStatus.getWechatState().equals("10") && authStatus.getBankCardState().equals("10")) {
            // Unlike the prompts above, this call passes no button-text argument.
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.auth_info_tips_payment_setting_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/currency/PaymentSettingAct").navigation();
                }
            });
            return false;
        }
        // Reached only when every check above passed.
        return true;
    }

    /**
     * 检查基本认证信息，主要是身份证/手机邮箱两者
     */
    public static boolean checkBasicAuth(final AuthStatus authStatus) {
        // Same checks in the same order as checkAuth, but it stops after the trade-password check
        // and ignores payment methods, so it can return true where checkAuth returns false.
        if (authStatus.getIdState().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(),"", AppContext.getString(R.string.auth_info_tips_real_name_error), AppContext.getString(R.string.auth_info_btn_real_name),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/realName").navigation();
                }
            });
            return false;
        }
        if (authStatus.getIdState().equals("20")) {
            // Unlike checkAuth, the "20" identity case is reported with a toast rather than a
            // dialog.
            ToastUtils.show(AppContext.getString(R.string.auth_info_tips_real_name_complaint));
            return false;
        }
        if(authStatus.getPhoneState().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(),"", AppContext.getString(R.string.auth_info_tips_phone_error), AppContext.getString(R.string.auth_info_btn_bind),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/bindPhone").navigation();
                }
            });
            return false;
        }
        if(authStatus.getMailState().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(),"", AppContext.getString(R.string.auth_info_tips_mail_error), AppContext.getString(R.string.auth_info_btn_bind),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/bindEmail").navigation();
                }
            });
            return false;
        }
        if(authStatus.getMailState().equals("20")) {
            ToastUtils.show(AppContext.getString(R.string.auth_info_tips_mail_complaint));
            return false;
        }
        // The trade-password state is required here as well, in addition to identity, phone and
        // mail.
        if(authStatus.getDealPwd().equals("10")) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(),"", AppContext.getString(R.string.auth_info_tips_deal_error), AppContext.getString(R.string.auth_info_btn_setting),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/factory/mine/dealPwd").withString("type", "10").navigation();
                }
            });
            return false;
        }
        return true;
    }
}
