package com.syvetor.business.router.app;

import android.content.Context;

import unnamed.CocosBridge;

/**
 * Stand-in for the app module's reporter of the privacy agreement actions (it uploads them to the maker's servers,
 * which are not rebuilt): lets the callers run.
 */
public class ActionReporterImpl implements CocosBridge.ActionReporter {
    @Override
    public void init(Context context) {
    }

    @Override
    public void upload(int status) {
    }
}
