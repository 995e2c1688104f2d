/*
 * Lists the six route groups by name, each paired with the IRouteGroup class whose loadInto adds
 * that group's paths; every name here matches the group string used inside the paired class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The route groups of the app's @Route classes, as arouter-compiler writes them. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("cocos", ARouter$$Group$$cocos.class);
    routes.put("push", ARouter$$Group$$push.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
