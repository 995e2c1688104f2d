package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.syvetor.business.router.cocos.CocosServiceImpl;

import java.util.Map;

import unnamed.AccountServiceProvider;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.syvetor.business.router.account.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceProvider.class, "/account/provider/AccountServiceImp", "account", null, -1, -2147483648));
    providers.put("com.syvetor.business.router.cocos.ICocosService", RouteMeta.build(RouteType.PROVIDER, CocosServiceImpl.class, "/cocos/provider/CocosServiceImp", "cocos", null, -1, -2147483648));
  }
}
