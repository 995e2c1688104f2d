/*
 * Registers the "push" group's two provider routes, PushReporterImpl and PushServiceImpl, by path.
 * ARouter$$Providers$$app lists the same classes under interface names with identical path and
 * group values, so the two must change together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.business.router.push.PushReporterImpl;
import com.syvetor.business.router.push.PushServiceImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/provider/PushReporterImp", RouteMeta.build(RouteType.PROVIDER, PushReporterImpl.class, "/push/provider/PushReporterImp", "push", null, -1, -2147483648));
    atlas.put("/push/provider/PushServiceImp", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/provider/PushServiceImp", "push", null, -1, -2147483648));
  }
}
