/*
 * Fills the atlas with the "app" group's routes, one activity and three providers. Each is keyed
 * by the same path string it carries inside its RouteMeta, and each is tagged with group "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.business.router.app.ActionReporterImpl;
import com.syvetor.business.router.app.AppServiceImpl;
import com.syvetor.business.router.app.MainServiceImpl;
import com.syvetor.vipgift.LaunchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap declares the extras LaunchActivity takes, here push_key_scheme with
    // type code 8; the provider routes below pass null since they declare none.
    atlas.put("/app/LaunchActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/app/LaunchActivity", "app", new HashMap<String, Integer>() {{ put("push_key_scheme", 8); }}, -1, -2147483648));
    atlas.put("/app/provider/ActionReporterImp", RouteMeta.build(RouteType.PROVIDER, ActionReporterImpl.class, "/app/provider/ActionReporterImp", "app", null, -1, -2147483648));
    atlas.put("/app/provider/MainServiceImp", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/app/provider/MainServiceImp", "app", null, -1, -2147483648));
    atlas.put("/app/provider/AppServiceImp", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/provider/AppServiceImp", "app", null, -1, -2147483648));
  }
}
