/*
 * Base for startup steps that keep the constructor's Application and run their work in setup().
 */
package com.syvetor.vipgift.application;

import android.app.Application;

public abstract class BaseAppInit {
    protected Application application;

    public BaseAppInit(Application application) {
        this.application = application;
    }

    public abstract void setup();
}
