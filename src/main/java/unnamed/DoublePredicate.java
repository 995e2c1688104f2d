package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one double-valued
 * argument.
 */
public interface DoublePredicate<E extends Throwable> {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param d the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     * @throws E Thrown from the closures.
     */
    boolean test(double d) throws E;
}
