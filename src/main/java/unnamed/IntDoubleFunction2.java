package unnamed;

public interface IntDoubleFunction2 {

    /**
     * Applies this function to the given arguments.
     *
     * @param value1 the first function argument
     * @param value2 the second function argument
     * @return the function result
     */
    double apply(int value1, double value2);

    /**
     * Trivial factories for {@code IntDoubleFunction2}.
     */
    class Factory {

        private Factory() {
        }

        /**
         * Wraps a {@link DoubleOperator} to make an {@link IntDoubleFunction2}.
         * The returned function ignores the int argument.
         *
         * @param function the {@link DoubleOperator} to wrap
         * @return the wrapped function
         */
        public static IntDoubleFunction2 of(DoubleOperator function) {
            java.util.Objects.requireNonNull(function);
            return new IntDoubleFunction2() {
                @Override
                public double apply(int value1, double value2) {
                    return function.map(value2);
                }
            };
        }
    }
}
