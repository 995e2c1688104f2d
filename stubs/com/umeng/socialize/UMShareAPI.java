// Stand-in for Umeng share (Umeng's repo only; the service is not rebuilt): no platform app is installed, every share fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        if (listener != null) {
            listener.onError(action.getPlatform(), new Throwable("share service unavailable: " + action.getPlatform()));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
