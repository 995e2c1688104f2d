/*
 * Puts the "cocos" group's three routes into the atlas: CocosGameActivity as an activity, and
 * GameCallbackImpl and CocosServiceImpl as providers, none of them declaring parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.business.router.cocos.CocosGameActivity;
import com.syvetor.business.router.cocos.CocosServiceImpl;
import com.syvetor.business.router.cocos.GameCallbackImpl;

import java.util.Map;

public class ARouter$$Group$$cocos implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cocos/CocosGameActivity", RouteMeta.build(RouteType.ACTIVITY, CocosGameActivity.class, "/cocos/CocosGameActivity", "cocos", null, -1, -2147483648));
    // Both provider entries reappear in ARouter$$Providers$$app keyed by interface name, with the
    // same path and group, so a change here must be mirrored there.
    atlas.put("/cocos/provider/GameCallbackImp", RouteMeta.build(RouteType.PROVIDER, GameCallbackImpl.class, "/cocos/provider/GameCallbackImp", "cocos", null, -1, -2147483648));
    atlas.put("/cocos/provider/CocosServiceImp", RouteMeta.build(RouteType.PROVIDER, CocosServiceImpl.class, "/cocos/provider/CocosServiceImp", "cocos", null, -1, -2147483648));
  }
}
