/*
 * Maps a double to a result and may throw the declared throwable type E.
 */
package unnamed;

public interface DoubleFunction<R, E extends Throwable> {
    R apply(double d) throws E;
}
