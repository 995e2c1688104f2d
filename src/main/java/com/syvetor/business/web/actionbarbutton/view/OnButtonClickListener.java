/*
 * Callback that receives the list position of a tapped action-bar button.
 */
package com.syvetor.business.web.actionbarbutton.view;

public interface OnButtonClickListener {

    void onButtonClick(int index);
}
