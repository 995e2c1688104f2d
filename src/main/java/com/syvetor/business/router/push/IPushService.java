/*
 * Router provider that sets up the channel and push on the Application, pauses push and reports
 * push info.
 */
package com.syvetor.business.router.push;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    void initChannel(Application application);

    void initPush(Application application);

    void pausePush();

    String getPushInfo();
}
