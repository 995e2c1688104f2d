/*
 * Registers the "business" group's only route, ShareActivity, by path, declaring a single
 * parameter named sharecontent with type code 8, the code also given to url and data in the web
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.business.share.ShareActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/share/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/business/share/ShareActivity", "business", new HashMap<String, Integer>() {{ put("sharecontent", 8); }}, -1, -2147483648));
  }
}
