/*
 * Page base with no title bar and a status bar whose main and overlay colors both use the resource
 * color_00000000; isFitsSystemWindows returns false, which BaseTitleBarActivity passes to
 * SystemBarUtils.setFitsSystemWindows.
 */
package com.syvetor.business.activity;

import androidx.annotation.Nullable;

import com.syvetor.business.R;

/**
 * Desc 透明状态栏、无标题栏的页面基类
 */
public abstract class BaseTransparentActivity extends BaseTitleBarActivity {
    /**
     * 状态栏颜色
     *
     * @return R.color.xxxxx
     */
    @Override
    protected int statusBarColor() {
        return R.color.color_00000000;
    }
    @Override
    protected int statusBarMColor() {
        return statusBarColor();
    }

    @Override
    @Nullable
    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    /**
     * 是否适配系统布局，是否放在xml里面也要加对应的属性
     * @return true：需要适配，false：不需要适配
     */
    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

}
