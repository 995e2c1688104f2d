// Stand-in for the maker's SDK (com.telmeno.core): the anti-addiction service that AntiAddictionAPI implements.
package com.telmeno.core.support.api;

import android.app.Activity;
import android.app.Application;

public interface AntiAddictionService {
    AuthController getController();

    Activity getCurrentActivity();

    AntiAddictionListener getListener();

    int getLoginState();

    String getUserIdentity();

    String getUserName();

    String getUserAge();

    void init(Application app);

    void registerListener(AuthEvent listener);

    boolean startAntiAddictionCheck(AuthRequest request);

    void setDebugMode(boolean debug);

    void setListener(AntiAddictionListener listener);

    void setPending(boolean pending);

    void setPromptEnabled(boolean promptEnabled);

    boolean isPromptEnabled();

    void setRestricted(boolean restricted);

    boolean isRestricted();

    void setTimingEnabled(boolean timingEnabled);

    boolean isTimingEnabled();
}
