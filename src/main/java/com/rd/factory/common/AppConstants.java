package com.rd.factory.common;

/**
 * Fields are static but not final; reassigning one changes it for every reader.
 */
public class AppConstants {

    public static String remarkBankCard = "remark_bank_card";//银行卡

    public static String broadcastPermission = "com.rd.szzc.permission.BROADCAST";//only this app may send the screens' broadcasts

    //h5使用
    public static String protocolRegister = "protocol_register";//<!--注册协议-->
    public static String protocolFbRelease = "protocol_fb_release";//<!--发布订单服务协议-->
    public static String protocolLogin = "protocol_login";//<!--登录协议-->
    public static String h5RepayType = "h5_repay_type";//<!--还款方式说明-->
    public static String h5InviteRule = "h5_invite_rule";//<!--邀请规则-->
    public static String h5AboutUs = "h5_about_us";//<!--关于我们-->
    public static String h5RepayHelp = "h5_repay_help";//<!--还款帮助-->
    public static String h5Help = "h5_help";//帮助
    //end h5

    public static String remarkFindIndex = "remark_findIndex";//找币
    public static String remarkFindIndex2 = "remark_findIndex_2";//合约交易

    //列表的type
    public static String bindCard = "bindCard";//获取认证方式
    public static String downPayment = "downPayment";//支付方式
    public static String contactRelation = "CONTACT_RELATION";//”家庭关系“
    public static String kinsfolkRelation = "KINSFOLK_RELATION";//“其他联系人关系”（兄弟姐妹、伴侣、亲戚、朋友、同事、同学）
    public static String educationalState = "EDUCATIONAL_STATE";//”学历状态“
    public static String liveTime = "LIVE_TIME";//”居住时间“
    public static String maritalState = "MARITAL_STATE";//”婚姻状态“
    public static String salaryRange = "SALARY_RANGE";//”收入“
    public static String workTime = "WORK_TIME";//”工作时间“
    public static String bankType = "BANK_TYPE";//”银行类型“

    //end  列表的type


    public static String linkface = "linkface";//商汤
    public static String facePlusPlus = "face++";//旷世

    public static String setAliPay = "setAliPay";
    public static String setWeChat = "setWeChat";
    public static String setBankCard = "setBankCard";
    public static String fbTransaction = "fbTransaction";//发布交易
    public static String applyAppeal = "applyAppeal";//申请申诉
    public static String cancelAppeal = "cancelAppeal";//取消申诉

    //c2c


    public static String currencyRmb = "RMB";
    public static String currencyUsdt = "USDT";


}
