/*
 * Holds an action bar's menu setup: the items shown directly and an ActionBarMoreConfig; setters
 * store the given references unchanged and getters return null until set.
 */
package unnamed;

import java.util.ArrayList;

public class ActionBarMenuConfig {
    private ArrayList<ActionBarMenuItem> items;
    private ActionBarMoreConfig moreConfig;

    public ArrayList<ActionBarMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ActionBarMenuItem> items) {
        this.items = items;
    }

    public ActionBarMoreConfig getMoreConfig() {
        return moreConfig;
    }

    public void setMoreConfig(ActionBarMoreConfig moreConfig) {
        this.moreConfig = moreConfig;
    }
}
