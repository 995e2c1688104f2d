/*
 * Builds every page from one shared layout holding a title bar above a frame, and inflates the
 * subclass layout into that frame. onCreate runs the base setup, resolves the two status bar
 * colors and applies them, sets the shared layout, applies fitsSystemWindows, then calls
 * initBaseView and finally the subclass initView, so initView can rely on titleBar,
 * baseContentMain and the inflated views. A null TitleBarOptions hides the title bar.
 */
package com.syvetor.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.syvetor.base.utils.SystemBarUtils;
import com.syvetor.business.R;
import com.syvetor.business.view.SuperCommonActionbar;

import unnamed.StatusBarUtils;

/**
 * Desc   通用基础类
 */
public abstract class BaseTitleBarActivity extends BaseLoadingActivity {
    protected SuperCommonActionbar titleBar;
    protected FrameLayout baseContentMain;

    private void initBaseView() {
        titleBar = findViewById(R.id.base_title_bar);
        TitleBarOptions titleBarOptions = titleBarOptions();
        if (titleBarOptions != null) {
            titleBar.setTitle(titleBarOptions.title);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // The back area forwards to onBackPressed even when the bar is hidden.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        baseContentMain = findViewById(R.id.base_fl_main);
        baseContentMain.setBackgroundResource(backgroundColor());
        // Passing baseContentMain as root attaches the inflated layout to it, so findViewById in
        // initView finds those views.
        View.inflate(this, layoutResID(), baseContentMain);
    }

    @ColorRes
    protected int backgroundColor() {
        return R.color.color_ffffff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏适配
        int mcolor = statusBarMColor();
        mcolor = getResources().getColor(mcolor);
        int color = statusBarColor();
        color = getResources().getColor(color);
        // When isNeedTranslateBar is false the main color is passed for both arguments, so
        // statusBarColor is ignored.
        StatusBarUtils.applyStatusBarStyle(this, isNeedTranslateBar(), mcolor, isNeedTranslateBar() ? color : mcolor);
        setContentView(R.layout.activity_base_title_layout);
        SystemBarUtils.setFitsSystemWindows(this, isFitsSystemWindows());
        initBaseView();
        initView();
    }

    /**
     * 自定义布局layoutId
     *
     * @return R.layout.xxxxx
     */
    protected abstract int layoutResID();

    protected abstract void initView();

    /**
     * 是否适配系统布局，是否放在xml里面也要加对应的属性
     * @return true：需要适配，false：不需要适配
     */
    protected boolean isFitsSystemWindows() {
        return true;
    }


    /**
     * 状态栏颜色
     *
     * @return 颜色id
     */
    @ColorRes
    protected int statusBarColor() {
        return R.color.color_33000000;
    }

    @ColorRes
    protected int statusBarMColor() {
        return R.color.color_ffffff;
    }

    /**
     * 设置布局标题资源配置
     *
     * @return TitleBarOptions
     */
    @Nullable
    protected abstract TitleBarOptions titleBarOptions();

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitleText(String title) {
        // Sets the title only when both are non-null, so a call before onCreate has found the bar
        // does nothing.
        if (title != null & titleBar != null) {
            titleBar.setTitle(title);
        }
    }
}
