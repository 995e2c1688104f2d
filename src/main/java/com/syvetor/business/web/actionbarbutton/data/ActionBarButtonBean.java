/*
 * Holds one action-bar button as a plain bean: a source used as image URL or label, an optional
 * second label, a script fragment run on click, a badge and a display type. A badge of exactly 1
 * counts as a red point, and clearing it sets the badge to 0.
 */
package com.syvetor.business.web.actionbarbutton.data;

public class ActionBarButtonBean {
    /**
     * Values for type. The controller treats any value other than 0 or 1 like TYPE_IMG_AND_TEXT.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG_AND_TEXT = 2;

    private String src;
    private String javascript;
    private String text;
    private int badge;
    private int type;

    public String getSrc() {
        return src;
    }

    public String getText() {
        return text;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJavascript() {
        return javascript;
    }

    public int getBadge() {
        return badge;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean hasRedPoint() {
        return badge == 1;
    }

    public void clearRedPoint() {
        badge = 0;
    }
}
