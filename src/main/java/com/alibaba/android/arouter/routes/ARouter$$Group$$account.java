/*
 * Registers the one route of the "account" group: the path /account/provider/AccountServiceImp,
 * used both as the map key and inside the RouteMeta, points to AccountServiceProvider as a
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import unnamed.AccountServiceProvider;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/provider/AccountServiceImp", RouteMeta.build(RouteType.PROVIDER, AccountServiceProvider.class, "/account/provider/AccountServiceImp", "account", null, -1, -2147483648));
  }
}
