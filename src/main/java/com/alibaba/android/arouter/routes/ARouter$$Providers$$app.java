/*
 * Maps service type names to provider RouteMeta entries, so an implementation can be found by the
 * interface it serves as well as by its path. Each entry repeats the class, path and group from
 * the matching group file, which keeps both lookups on one implementation. Keys containing $ name
 * nested types of unnamed.CocosBridge.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.syvetor.business.router.app.ActionReporterImpl;
import com.syvetor.business.router.app.AppServiceImpl;
import com.syvetor.business.router.app.MainServiceImpl;
import com.syvetor.business.router.cocos.CocosServiceImpl;
import com.syvetor.business.router.cocos.GameCallbackImpl;
import com.syvetor.business.router.push.PushReporterImpl;
import com.syvetor.business.router.push.PushServiceImpl;

import java.util.Map;

import unnamed.AccountServiceProvider;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface name. The path and group inside must equal those in
    // ARouter$$Group$$account, or the two lookups would resolve to different metadata.
    providers.put("com.syvetor.business.router.account.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceProvider.class, "/account/provider/AccountServiceImp", "account", null, -1, -2147483648));
    providers.put("com.syvetor.business.router.cocos.ICocosService", RouteMeta.build(RouteType.PROVIDER, CocosServiceImpl.class, "/cocos/provider/CocosServiceImp", "cocos", null, -1, -2147483648));
    providers.put("com.syvetor.business.router.app.IAppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/provider/AppServiceImp", "app", null, -1, -2147483648));
    // Nested types are keyed in the binary-name form Outer$Inner, which is what Class.getName
    // returns, so writing a dot here would not match.
    providers.put("unnamed.CocosBridge$ActionReporter", RouteMeta.build(RouteType.PROVIDER, ActionReporterImpl.class, "/app/provider/ActionReporterImp", "app", null, -1, -2147483648));
    providers.put("unnamed.CocosBridge$MainService", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/app/provider/MainServiceImp", "app", null, -1, -2147483648));
    providers.put("unnamed.CocosBridge$GameCallback", RouteMeta.build(RouteType.PROVIDER, GameCallbackImpl.class, "/cocos/provider/GameCallbackImp", "cocos", null, -1, -2147483648));
    providers.put("com.syvetor.business.router.push.IPushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/provider/PushServiceImp", "push", null, -1, -2147483648));
    providers.put("unnamed.CocosBridge$PushReporter", RouteMeta.build(RouteType.PROVIDER, PushReporterImpl.class, "/push/provider/PushReporterImp", "push", null, -1, -2147483648));
  }
}
