/*
 * App-level ARouter provider for refreshing the login and syncing config.
 */
package com.syvetor.business.router.app;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppService extends IProvider {

    void refreshLogin();

    void syncConfig();
}
