package unnamed;

public interface ToLongMapper<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    long toLong(T t);
}
