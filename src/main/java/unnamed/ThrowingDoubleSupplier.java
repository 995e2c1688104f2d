/*
 * Supplies a double and may throw the checked exception type E, which callers must handle or
 * declare.
 */
package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
    double getAsDouble() throws E;
}
