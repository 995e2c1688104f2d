// Stand-in for the push SDK's reporter of the schemes that push messages open (the push server is not rebuilt):
// keeps the schemes it is handed.
package com.syvetor.business.router.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.CocosBridge;

public class PushReporterImpl implements CocosBridge.PushReporter {
    public static final List<String> reportedSchemes = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void report(String scheme) {
        reportedSchemes.add(scheme);
    }
}
