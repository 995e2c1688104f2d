/*
 * Supplies a value and may throw a checked exception of type E.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {
    T get() throws E;
}
