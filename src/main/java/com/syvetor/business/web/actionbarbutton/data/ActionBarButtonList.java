/*
 * Groups the buttons for one action bar with a layout type. Type 1 puts every button behind a
 * single "more" button, and any other value shows them inline.
 */
package com.syvetor.business.web.actionbarbutton.data;

import java.util.List;

public class ActionBarButtonList {
    private List<ActionBarButtonBean> buttons;
    private int type;

    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public int getType() {
        return type;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMoreType() {
        return this.type == 1;
    }

    public boolean hasRedpoint() {
        // buttons must be set before this is called. The scan stops at the first bean whose badge
        // is 1, and an empty list yields false.
        for (ActionBarButtonBean buttonBean : buttons) {
            if (buttonBean.hasRedPoint()) {
                return true;
            }
        }
        return false;
    }
}
