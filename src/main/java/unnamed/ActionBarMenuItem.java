/*
 * Holds a menu item's name, icon and action strings. Each starts null and is read or replaced
 * through a plain getter and setter, without checks.
 */
package unnamed;

public class ActionBarMenuItem {
    private String name;
    private String icon;
    private String action;

    public String getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
