package unnamed;

public interface IntDoubleFunction<R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param value1 the first function argument
     * @param value2 the second function argument
     * @return the function result
     */
    R apply(int value1, double value2);

    /**
     * A converter utility class to convert a {@link DoubleToObjectFunction DoubleToObjectFunction}
     * into an {@link IntDoubleFunction IntDoubleFunction}.
     */
    class Adapter {
        private Adapter() {
        }

        /**
         * Wraps a {@code DoubleToObjectFunction} into an {@code IntDoubleFunction} that ignores the int argument.
         *
         * @param function the given function
         * @return the wrapping function
         */
        public static <R> IntDoubleFunction<R> adapt(DoubleToObjectFunction<? extends R> function) {
            java.util.Objects.requireNonNull(function);
            return new IntDoubleFunction<R>() {
                @Override
                public R apply(int v1, double v2) {
                    return function.apply(v2);
                }
            };
        }
    }
}
