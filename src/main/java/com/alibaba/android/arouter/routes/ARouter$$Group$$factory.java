package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.SearchAct;
import com.rd.factory.module.common.ui.WebViewAct;
import com.rd.factory.module.gesture.ui.activity.LockAct;
import com.rd.factory.module.gesture.ui.activity.UnlockAct;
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
  }
}
