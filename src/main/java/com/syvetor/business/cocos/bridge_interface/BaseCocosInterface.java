/*
 * Base for bridge implementations that hold the game page and its Application. destroy drops the
 * page, after which getActivity returns null, while the Application reference stays.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.app.Application;

import unnamed.BackPressCallback;

public abstract class BaseCocosInterface {
    protected BackPressCallback mGamePage;
    private Application mApplication;

    public BaseCocosInterface(BackPressCallback gamePage) {
        mGamePage = gamePage;
        // Dereferences gamePage and its activity, so neither may be null when the object is built.
        mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    protected Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    protected Application getApplication() {
        return mApplication;
    }
}
