package unnamed;

/**
 * Represents an operation that accepts an input argument together with a long
 * value and returns no result.
 *
 * @param <T> the type of the input to the operation
 */
public interface TimedConsumer<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the input argument
     */
    void accept(T t, long timestamp);
}
