/*
 * Base activity that runs ARouter injection on creation and on new intents, picks font-adapted or
 * default resources, applies a transparent status bar, and measures foreground time. onResume
 * stamps the server clock, onPause adds the elapsed span to the running total and resets the stamp
 * to -1, and onDestroy adds any span still open.
 */
package com.syvetor.business.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.NumberUtils;
import com.syvetor.base.utils.ServerClock;
import com.syvetor.base.utils.SystemBarUtils;
import com.syvetor.business.crashreport.MemoryUtil;

import unnamed.DisplayInfoHelper;

/**
 * desc   : Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    // -1 表示当前不在前台
    private long mLastResumeTime = -1;
    /**
     * 该页面总共的浏览时间
     */
    private long mTotalTime;

    @Override
    public Resources getResources() {
        // Subclasses override fontAdaptation to return false to get DisplayInfoHelper's default
        // resources instead.
        if (fontAdaptation()) {
            return DisplayInfoHelper.getInstance().getFontAdaptedResources(super.getResources());
        } else {
            return DisplayInfoHelper.getInstance().getDefaultResources(super.getResources());
        }
    }

    /**
     * Whole seconds, truncated: a total of 3999 ms gives 3.
     */
    public int getViewTime() {
        return (int) (mTotalTime / 1000);
    }

    /**
     * Converts milliseconds to seconds as a float before rounding, e.g. 3460 ms becomes 3.46 and
     * is passed to NumberUtils.roundToOneDecimal.
     */
    public double getViewTimeDouble() {
        return NumberUtils.roundToOneDecimal(mTotalTime * 1f / 1000);
    }

    protected boolean fontAdaptation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Runs after ARouter has filled injected fields and before the status bar is changed.
        initBeforeContentView();
        if (isNeedTranslateBar()) {
            SystemBarUtils.setTransparentStatusBar(this, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Counts an open span only; after onPause the stamp is -1 and nothing is added here.
        if (mLastResumeTime != -1) {
            mTotalTime += ServerClock.getInstance().getServerTime() - mLastResumeTime;
        }
        MemoryUtil.fixInputMethodLeak(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the re-run injection reads the new intent rather than the one
        // the activity was created with.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLastResumeTime != -1) {
            mTotalTime += ServerClock.getInstance().getServerTime() - mLastResumeTime;
            mLastResumeTime = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLastResumeTime = ServerClock.getInstance().getServerTime();
    }

    /**
     * 在setContentView初始化之前调用的方法
     */
    protected void initBeforeContentView() {

    }

    /**
     * 是否需要把状态栏设置成 transparent
     *
     * @return true：是
     */
    protected boolean isNeedTranslateBar() {
        return true;
    }

}
