/*
 * A consumer of one value whose accept may throw the checked exception E.
 */
package unnamed;

public interface ThrowingObjectConsumer<T, E extends Throwable> {

    void accept(final T v) throws E;
}
