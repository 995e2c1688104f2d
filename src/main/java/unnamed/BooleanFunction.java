package unnamed;

/**
 * Represents a function that accepts a boolean-valued argument and produces a result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #apply(boolean)}.
 *
 * @param <R> the type of the result of the function
 */
public interface BooleanFunction<R> {

  /**
   * Applies this function to the given argument.
   *
   * @param value the input argument
   * @return the function result
   */
  R apply(boolean value);

}
