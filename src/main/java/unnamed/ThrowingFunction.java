/*
 * A one-argument function whose apply may throw the checked exception E.
 */
package unnamed;

public interface ThrowingFunction<T, R, E extends Throwable> {

    R apply(T value) throws E;
}
