/*
 * Mutable box for one Runnable, so the action can be set or replaced after the holder has been
 * shared.
 */
package unnamed;

public final class RunnableHolder {

    public Runnable action;
}
