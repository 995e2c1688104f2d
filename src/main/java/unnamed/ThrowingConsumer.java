package unnamed;

/**
 * This consumer can throw E on {@link #accept} so that exceptions can be propagated.
 */
public interface ThrowingConsumer<E extends Throwable> {
    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(long value) throws E;
}
