/*
 * Sends one analytics event, named when the instance is built, carrying the step number under a
 * decoded key. The constructor is private, so launchTracker is the only instance.
 */
package com.syvetor.business.statistics;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动流程走到的步骤的埋点
 */
public class StepStatistics {
    public static final StepStatistics launchTracker = new StepStatistics(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private static final String KEY_STEP = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String eventName;

    private StepStatistics(String eventName) {
        this.eventName = eventName;
    }

    public void report(int step) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_STEP, step);
        } catch (JSONException e) {
            // After a failed put the event is still sent, just without the step.
            e.printStackTrace();
        }
        AnalyticsHelper.trackEvent(eventName, properties);
    }
}
