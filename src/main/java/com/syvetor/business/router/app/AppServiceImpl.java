/*
 * Implements IAppService using the context stored by init(). refreshLogin() starts a LoginManager
 * login with a null argument. syncConfig() sends the wrapped common parameters to a decoded path,
 * hands one decoded object of the JSON reply to AppConfig.update, and logs failures as warnings.
 */
package com.syvetor.business.router.app;

import android.content.Context;

import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import unnamed.LoginManager;
import unnamed.RequestClient;

/**
 * The app module's IAppService: refreshes the login and syncs the runtime config with the server.
 */
public class AppServiceImpl implements IAppService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void refreshLogin() {
        LoginManager.getInstance().login(null);
    }

    @Override
    public void syncConfig() {
        try {
            // If the reply lacks that object, optJSONObject gives null and update() leaves the
            // config unchanged.
            RequestClient.getInstance().request(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetRequestParams.buildWrappedCommonParams(context).toString(),
                    response -> AppConfig.getInstance().update(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    error -> LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(error.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
