/*
 * Callback that receives two flags, named for being at the top and at the bottom.
 */
package unnamed;

public interface ScrollStateHandler {
    
    void onToggle(boolean isTop, boolean isBottom);
}
