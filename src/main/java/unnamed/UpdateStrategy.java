/*
 * Abstract policy that decides whether to accept an update and reports whether it is ready and
 * enabled.
 */
package unnamed;

public abstract class UpdateStrategy {
    public abstract boolean accepts(Update update);

    public abstract boolean isReady();

    public abstract boolean isEnabled();
}
