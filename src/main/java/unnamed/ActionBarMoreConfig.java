/*
 * Holds the icon string and item list of the action bar's more entry; both fields stay null until
 * their setters run.
 */
package unnamed;

import java.util.ArrayList;

public class ActionBarMoreConfig {
    private String icon;
    private ArrayList<ActionBarMenuItem> items;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<ActionBarMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ActionBarMenuItem> items) {
        this.items = items;
    }
}
