/*
 * Abstract predicate that decides whether an Update matches; implementations may throw.
 */
package unnamed;

public abstract class AdFilter {
    public abstract boolean matches(Update update) throws Exception;
}
