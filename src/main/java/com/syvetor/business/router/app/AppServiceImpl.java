package com.syvetor.business.router.app;

import android.content.Context;

/**
 * Stand-in for the app module's IAppService (its login refresh and config sync talk to the maker's servers, which
 * are not rebuilt): lets the callers run.
 */
public class AppServiceImpl implements IAppService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void refreshLogin() {
    }

    @Override
    public void syncConfig() {
    }
}
