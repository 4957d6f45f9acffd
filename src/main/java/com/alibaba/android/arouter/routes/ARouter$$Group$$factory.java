package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.SearchAct;
import com.rd.factory.module.common.ui.WebViewAct;
import com.rd.factory.module.gesture.ui.activity.LockAct;
import com.rd.factory.module.gesture.ui.activity.UnlockAct;
import com.rd.factory.module.currency.ui.activity.CurrencyAccountAct;
import com.rd.factory.module.mine.ui.activity.ChangeValuationCurrencyAct;
import com.rd.factory.module.mine.ui.activity.AboutUsAct;
import com.rd.factory.module.mine.ui.activity.BindEmailAct;
import com.rd.factory.module.mine.ui.activity.BindPhoneAct;
import com.rd.factory.module.mine.ui.activity.DealPwdAct;
import com.rd.factory.module.mine.ui.activity.RateAct;
import com.rd.factory.module.mine.ui.activity.RealNameAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.factory.module.mine.ui.activity.SystemSetAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.factory.module.user.ui.RegisterAct;
import com.rd.factory.module.user.ui.ForgetPwdAct;
import com.rd.factory.module.user.ui.ResetPwdAct;
import com.rd.factory.module.user.ui.LoginVerifyAct;
import com.rd.factory.module.mine.ui.activity.SwitchAccountAct;
import java.util.Map;

/**
 * Routes of group "factory": every path the app builds, to its Activity, with the types of the extras
 * (TypeKind ordinals) that its $$ARouter$$Autowired class reads; written as arouter-compiler would emit it.
 */
public class ARouter$$Group$$factory implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/factory/common/SearchAct", RouteMeta.build(RouteType.ACTIVITY, SearchAct.class, "/factory/common/SearchAct", "factory", null, -1, -2147483648));
    atlas.put("/factory/common/gestureLock", RouteMeta.build(RouteType.ACTIVITY, LockAct.class, "/factory/common/gestureLock", "factory", new java.util.HashMap<String, Integer>(){{put("type", 0); }}, -1, -2147483648));
    atlas.put("/factory/common/gestureUnlock", RouteMeta.build(RouteType.ACTIVITY, UnlockAct.class, "/factory/common/gestureUnlock", "factory", new java.util.HashMap<String, Integer>(){{put("type", 0); }}, -1, -2147483648));
    atlas.put("/factory/common/webView", RouteMeta.build(RouteType.ACTIVITY, WebViewAct.class, "/factory/common/webView", "factory", new java.util.HashMap<String, Integer>(){{put("url", 8); put("postData", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/factory/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/factory/main", "factory", null, -1, -2147483648));
    atlas.put("/factory/currency/CurrencyAccountAct", RouteMeta.build(RouteType.ACTIVITY, CurrencyAccountAct.class, "/factory/currency/CurrencyAccountAct", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/ChangeValuationCurrencyAct", RouteMeta.build(RouteType.ACTIVITY, ChangeValuationCurrencyAct.class, "/factory/mine/ChangeValuationCurrencyAct", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsAct.class, "/factory/mine/aboutUs", "factory", new java.util.HashMap<String, Integer>(){{put("data", 10); }}, -1, -2147483648));
    atlas.put("/factory/mine/bindEmail", RouteMeta.build(RouteType.ACTIVITY, BindEmailAct.class, "/factory/mine/bindEmail", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/bindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneAct.class, "/factory/mine/bindPhone", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/dealPwd", RouteMeta.build(RouteType.ACTIVITY, DealPwdAct.class, "/factory/mine/dealPwd", "factory", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/factory/mine/rate", RouteMeta.build(RouteType.ACTIVITY, RateAct.class, "/factory/mine/rate", "factory", new java.util.HashMap<String, Integer>(){{put("data", 10); }}, -1, -2147483648));
    atlas.put("/factory/mine/realName", RouteMeta.build(RouteType.ACTIVITY, RealNameAct.class, "/factory/mine/realName", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/safetyCenter", RouteMeta.build(RouteType.ACTIVITY, SafetyCenterAct.class, "/factory/mine/safetyCenter", "factory", null, -1, -2147483648));
    atlas.put("/factory/mine/systemSet", RouteMeta.build(RouteType.ACTIVITY, SystemSetAct.class, "/factory/mine/systemSet", "factory", new java.util.HashMap<String, Integer>(){{put("data", 10); }}, -1, -2147483648));
    atlas.put("/factory/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginAct.class, "/factory/user/login", "factory", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/factory/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterAct.class, "/factory/user/register", "factory", null, -1, -2147483648));
    atlas.put("/factory/user/forgotPassword", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdAct.class, "/factory/user/forgotPassword", "factory", null, -1, -2147483648));
    atlas.put("/factory/user/resetPassword", RouteMeta.build(RouteType.ACTIVITY, ResetPwdAct.class, "/factory/user/resetPassword", "factory", new java.util.HashMap<String, Integer>(){{put("data", 8); }}, -1, -2147483648));
    atlas.put("/factory/user/loginVerify", RouteMeta.build(RouteType.ACTIVITY, LoginVerifyAct.class, "/factory/user/loginVerify", "factory", new java.util.HashMap<String, Integer>(){{put("loginName", 8); put("data", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/factory/mine/switchAccount", RouteMeta.build(RouteType.ACTIVITY, SwitchAccountAct.class, "/factory/mine/switchAccount", "factory", null, -1, -2147483648));
  }
}
