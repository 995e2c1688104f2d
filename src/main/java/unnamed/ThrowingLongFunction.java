/*
 * Like ThrowingFunction, but it takes a primitive long, so no boxing is needed.
 */
package unnamed;

public interface ThrowingLongFunction<R, E extends Throwable> {

    R apply(long value) throws E;
}
