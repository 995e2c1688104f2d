/*
 * Mutable holder for a dialog's display settings: whether and after how many seconds it may close,
 * an ad position, button and title texts, a title logo with an animation flag, and gold amounts.
 * Each getter and setter copies the field with no checks, so null strings and zero or negative
 * ints are stored as given. The nested interface gives the one named value for titleLogoAnim.
 */
package com.syvetor.business.bean;

public class AdDialogBean {
    /**
     * An int rather than a boolean; nothing here limits it to 0 or 1.
     */
    private int canClose;
    /**
     * No range check, so zero or negative counts are kept as they are.
     */
    private int delayCloseSecond;
    private String adPosition;
    private String btnBottomText;
    private String btnTopText;
    private String btnTopColor;
    private String btnTopTagText;
    private int titleLogoAnim;
    private String titleLogo;
    private String title;
    private String subTitle;
    private int currentGold;
    private int addGold;
    /**
     * A separate string, not computed from currentGold here, so the two match only if the caller
     * keeps them in step.
     */
    private String currentGoldToMoney;

    public String getAdPosition() {
        return adPosition;
    }

    public int getAddGold() {
        return addGold;
    }

    public String getBtnBottomText() {
        return btnBottomText;
    }

    public String getBtnTopColor() {
        return btnTopColor;
    }

    public String getBtnTopTagText() {
        return btnTopTagText;
    }

    public String getBtnTopText() {
        return btnTopText;
    }

    public int getCanClose() {
        return canClose;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public String getCurrentGoldToMoney() {
        return currentGoldToMoney;
    }

    public int getDelayCloseSecond() {
        return delayCloseSecond;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public int getTitleLogoAnim() {
        return titleLogoAnim;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public void setBtnBottomText(String btnBottomText) {
        this.btnBottomText = btnBottomText;
    }

    public void setBtnTopColor(String btnTopColor) {
        this.btnTopColor = btnTopColor;
    }

    public void setBtnTopTagText(String btnTopTagText) {
        this.btnTopTagText = btnTopTagText;
    }

    public void setBtnTopText(String btnTopText) {
        this.btnTopText = btnTopText;
    }

    public void setCanClose(int canClose) {
        this.canClose = canClose;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public void setCurrentGoldToMoney(String currentGoldToMoney) {
        this.currentGoldToMoney = currentGoldToMoney;
    }

    public void setDelayCloseSecond(int delayCloseSecond) {
        this.delayCloseSecond = delayCloseSecond;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public void setTitleLogoAnim(int titleLogoAnim) {
        this.titleLogoAnim = titleLogoAnim;
    }

    /**
     * Named values for titleLogoAnim: GOLD is 1, while a bean that was never set holds 0, which
     * matches no constant here.
     */
    public interface TITLE_LOGO_ANIM {
        int GOLD = 1;
    }
}
