/*
 * Function from long to long, with a factory for the identity function.
 */
package unnamed;

public interface LongOperator {
    long applyLong(long j);

    public class Identities {
        private Identities() {
        }

        /**
         * Each call builds a new anonymous instance that returns its argument unchanged.
         */
        public static LongOperator identity() {
            return new LongOperator() {
                @Override
                public long applyLong(long j) {
                    return j;
                }
            };
        }
    }
}
