/*
 * Predicate over two ints, plus a factory that adapts a single-int condition by testing only the
 * second argument. For example, test(7, 3) returns source.matches(3).
 */
package unnamed;

public interface IntPairPredicate {
    
    boolean test(int p1, int p2);
    
    class Factory {
        
        private Factory() {
        }
        
        public static IntPairPredicate create(final IntCondition source) {
            // A null source fails at creation time, not at the first test.
            java.util.Objects.requireNonNull(source);
            return new IntPairPredicate() {
                @Override
                public boolean test(int p1, int p2) {
                    return source.matches(p2);
                }
            };
        }
    }
}
