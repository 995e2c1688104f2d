/*
 * Holder for title bar settings; a non-null instance returned by titleBarOptions makes the bar
 * visible with this title.
 */
package com.syvetor.business.activity;

/**
 * 标题栏资源配置
 */
public class TitleBarOptions {
    public String title;

    /**
     * 设置标题
     * @param title 标题内容
     * @return TitleBarOptions
     */
    public static TitleBarOptions withTitle(String title) {
        TitleBarOptions titleBarOptions = new TitleBarOptions();
        titleBarOptions.title = title;
        return titleBarOptions;
    }
}
