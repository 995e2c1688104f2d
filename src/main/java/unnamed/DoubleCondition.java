package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one  {@code double} argument.
 */
public interface DoubleCondition {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value The input argument
     *
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(double value);

    /**
     * Provides Predicate operations.
     */
    class DoublePredicates {

        private DoublePredicates() {
        }

        /**
         * Returns a predicate that represents the logical AND of {@code lhs} and {@code rhs}.
         *
         * @param lhs a predicate to retain in conjunction with
         * @param rhs a predicate to combine with
         *
         * @return a predicate that represents the logical AND of {@code lhs} and {@code rhs}.
         */
        public static DoubleCondition and(DoubleCondition lhs, DoubleCondition rhs) {
            // Short-circuits: rhs runs only when lhs is true. Neither argument is checked here, so
            // a null one fails only when test runs.
            return new DoubleCondition() {
                @Override
                public boolean test(double value) {
                    return lhs.test(value) && rhs.test(value);
                }
            };
        }

        /**
         * Returns a predicate that represents the logical NEGATION of {@code rhs}.
         *
         * @param rhs the predicate to negate
         *
         * @return a predicate that represents the logical NEGATION of {@code rhs}.
         */
        public static DoubleCondition not(DoubleCondition rhs) {
            // A null rhs fails only when test runs, not here.
            return new DoubleCondition() {
                @Override
                public boolean test(double value) {
                    return !rhs.test(value);
                }
            };
        }

        /**
         * Returns a predicate that represents the logical OR of {@code lhs} and {@code rhs}.
         *
         * @param lhs a predicate to retain in conjunction with
         * @param rhs a predicate to combine with
         *
         * @return a predicate that represents the logical OR of {@code lhs} and {@code rhs}.
         */
        public static DoubleCondition or(DoubleCondition lhs, DoubleCondition rhs) {
            // Short-circuits: rhs runs only when lhs is false.
            return new DoubleCondition() {
                @Override
                public boolean test(double value) {
                    return lhs.test(value) || rhs.test(value);
                }
            };
        }

        /**
         * Returns a predicate that executes the given {@code predicate}.
         * If a throwable is thrown, the throwable is swallowed and {@code false} is returned.
         * Otherwise, the boolean result of {@code predicate} is returned.
         *
         * @param predicate the predicate to evaluate
         *
         * @return a predicate that returns {@code false} if the {@code predicate}
         * throws any {@link Throwable}.
         */
        public static DoubleCondition catchingAsFalse(
            final DoublePredicate<Throwable> predicate) {
            return catching(predicate, false);
        }

        /**
         * Executes the given {@code predicate}.
         * If a throwable is thrown, the throwable is swallowed and {@code defaultValue} is returned.
         * Otherwise, the boolean result of {@code predicate} is returned.
         *
         * @param predicate    the predicate to evaluate
         * @param defaultValue defaultValue to return if predicate throws
         *
         * @return a predicate that returns {@code defaultValue} if the {@code predicate}
         * throws any {@link Throwable}.
         */
        public static DoubleCondition catching(final DoublePredicate<Throwable> predicate,
            final boolean defaultValue) {
            return new DoubleCondition() {
                @Override
                public boolean test(double value) {
                    // Catches every Throwable, Errors included, so a failure of any kind becomes
                    // defaultValue.
                    try {
                        return predicate.test(value);
                    } catch (Throwable t) {
                        return defaultValue;
                    }
                }
            };
        }

        /**
         * Returns a predicate that represents the logical XOR of {@code lhs} and {@code rhs}.
         *
         * @param lhs a predicate which XORs with rhs
         * @param rhs a predicate which XORs with lhs
         *
         * @return a predicate that represents the logical XOR of {@code lhs} and {@code rhs}.
         */
        public static DoubleCondition xor(final DoubleCondition lhs, final DoubleCondition rhs) {
            // Both sides always run, because ^ does not short-circuit.
            return new DoubleCondition() {
                @Override
                public boolean test(double value) {
                    return lhs.test(value) ^ rhs.test(value);
                }
            };
        }
    }

}
