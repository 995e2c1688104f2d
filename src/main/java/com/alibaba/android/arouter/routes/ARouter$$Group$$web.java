/*
 * Registers the "web" group's one route, CommonDialogWebViewActivity, with six parameters: url and
 * data have type code 8, while usePost, withHead, takeOverBackPressed and
 * callbackWhenResumAndPause have type code 0.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.web.CommonDialogWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/CommonDialogWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonDialogWebViewActivity.class, "/web/CommonDialogWebViewActivity", "web", new HashMap<String, Integer>() {{ put("url", 8); put("usePost", 0); put("withHead", 0); put("takeOverBackPressed", 0); put("callbackWhenResumAndPause", 0); put("data", 8); }}, -1, -2147483648));
  }
}
