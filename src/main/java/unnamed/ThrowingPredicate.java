package unnamed;

/** Function that takes a single argument and returns a boolean value but can throw an exception. */
public interface ThrowingPredicate<T, E extends Throwable> {

    boolean test(T obj) throws E;
}
