package unnamed;

public interface IntDoubleToDoubleFunction {

    /**
     * Applies this function to the given arguments.
     *
     * @param value1 the first function argument
     * @param value2 the second function argument
     * @return the function result
     */
    double apply(int value1, double value2);

    /**
     * Trivial factories for {@code IntDoubleToDoubleFunction}.
     */
    class Factory {

        private Factory() {
        }

        /**
         * Wraps a {@link DoubleOperator} to make an {@link IntDoubleToDoubleFunction}.
         * The returned function ignores the int argument.
         *
         * @param function the {@link DoubleOperator} to wrap
         * @return the wrapped function
         */
        public static IntDoubleToDoubleFunction of(DoubleOperator function) {
            // A null argument fails here, when the wrapper is created, rather than on the first
            // apply.
            java.util.Objects.requireNonNull(function);
            return new IntDoubleToDoubleFunction() {
                @Override
                public double apply(int value1, double value2) {
                    // value1 is ignored. For example, of(x -> x * 2).apply(7, 1.5) gives 3.0.
                    return function.map(value2);
                }
            };
        }
    }
}
