// Stand-in for the maker's SDK (com.telmeno.core): its support pages service (withdraw page, general dialog).
package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

public interface ISupportService {
    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String title, SceneAdPath path);
}
