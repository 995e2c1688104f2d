package com.syvetor.business.router.app;

import android.content.Context;

import com.syvetor.business.statistics.StatisticNetModel;

import unnamed.CocosBridge;

/**
 * The app module's reporter of the privacy agreement actions: uploads the user's choice as a statistic state.
 */
public class ActionReporterImpl implements CocosBridge.ActionReporter {
    @Override
    public void init(Context context) {
    }

    @Override
    public void upload(int status) {
        // Failures are printed and swallowed, so the privacy dialog callback never throws.
        try {
            StatisticNetModel.Companion.getInstance().createStatisticRequest(status, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
