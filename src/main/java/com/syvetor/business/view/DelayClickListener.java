/*
 * Click listener that drops repeat clicks on the same view within one second and passes the rest
 * to onDelayedClick. Every click is reported to SensorsDataAutoTrackHelper, including dropped
 * ones.
 */
package com.syvetor.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DelayClickListener implements View.OnClickListener {
    private static final long CLICK_INTERVAL = 1000;
    private long lastClickTime;
    private View lastView;

    /**
     * Only the last view is tracked, so a click on a different view always passes and resets the
     * timer. For one view with clicks at 0, 800 and 1500 ms, the click at 800 is dropped without
     * moving the timer, and the one at 1500 passes because 1500 > 1000.
     */
    private boolean isDoubleClick(View v) {
        if (lastView != v) {
            lastView = v;
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval >= 0 && interval <= CLICK_INTERVAL) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!isDoubleClick(v)) {
            onDelayedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onDelayedClick(View v);
}
