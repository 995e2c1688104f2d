// Stand-in for the push SDK's IPushService (its vendor push channels are not rebuilt): no push channel registers here,
// so it holds no push info.
package com.syvetor.business.router.push;

import android.app.Application;
import android.content.Context;

public class PushServiceImpl implements IPushService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void initChannel(Application application) {
    }

    @Override
    public void initPush(Application application) {
    }

    @Override
    public void pausePush() {
    }

    @Override
    public String getPushInfo() {
        return null;
    }
}
