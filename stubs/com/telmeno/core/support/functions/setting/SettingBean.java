// Stand-in for the maker's SDK (com.telmeno.core): which entries its settings page shows.
package com.telmeno.core.support.functions.setting;

public class SettingBean {
    private boolean showPrivacy;
    private boolean showUserTerm;
    private boolean showSDKList;
    private boolean showPermission;
    private boolean showRollback;
    private boolean showFeedback;
    private boolean showLogoutAccount;
    private boolean showPushMessage;

    public void setShowPrivacy(boolean show) {
        showPrivacy = show;
    }

    public void setShowUserTerm(boolean show) {
        showUserTerm = show;
    }

    public void setShowSDKList(boolean show) {
        showSDKList = show;
    }

    public void setShowPermission(boolean show) {
        showPermission = show;
    }

    public void setShowRollback(boolean show) {
        showRollback = show;
    }

    public void setShowFeedback(boolean show) {
        showFeedback = show;
    }

    public void setShowLogoutAccount(boolean show) {
        showLogoutAccount = show;
    }

    public void setShowPushMessage(boolean show) {
        showPushMessage = show;
    }
}
