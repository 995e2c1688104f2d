/*
 * Consumes an int value and may throw the checked type E.
 */
package unnamed;

public interface ErrorConsumer<E extends Throwable> {

    void onValue(int value) throws E;
}
