/*
 * A test on a single boolean value, with a nested factory of combinators that build new predicates
 * from existing ones. Each combinator returns an anonymous instance that keeps the given
 * predicates and calls them again on every test, so the result is never cached.
 */
package unnamed;

public interface BooleanPredicate {
    class BooleanPredicates {
        private BooleanPredicates() {
        }

        /**
         * Short-circuits: second is not called when first returns false.
         */
        public static BooleanPredicate and(final BooleanPredicate first, final BooleanPredicate second) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return first.test(value) && second.test(value);
                }
            };
        }

        /**
         * Ignores its argument and gives true for both inputs, so it acts as a neutral starting
         * value when chaining and().
         */
        public static BooleanPredicate alwaysTrue() {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return true;
                }
            };
        }

        public static BooleanPredicate not(final BooleanPredicate predicate) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    // Calls the wrapped predicate once per test and flips its answer.
                    return !predicate.test(value);
                }
            };
        }

        /**
         * Short-circuits: second is not called when first returns true.
         */
        public static BooleanPredicate or(final BooleanPredicate first, final BooleanPredicate second) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return first.test(value) || second.test(value);
                }
            };
        }

        public static BooleanPredicate xor(final BooleanPredicate first, final BooleanPredicate second) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    // Both predicates always run, first before second, because exclusive-or needs
                    // both results; true with false gives true, and true with true gives false.
                    boolean firstResult = first.test(value);
                    return second.test(value) ^ firstResult;
                }
            };
        }
    }

    boolean test(boolean value);
}
