/*
 * Defines a one-boolean callback, plus a helper that merges two callbacks into one that passes
 * each value to both in turn.
 */
package unnamed;

public interface BooleanConsumer {
    void accept(boolean z);

    class Composite {
        private Composite() {
        }

        public static BooleanConsumer combine(final BooleanConsumer left,
                                              final BooleanConsumer right) {
            return new BooleanConsumer() {
                @Override
                public void accept(boolean z) {
                    // Left runs before right; if left throws, right is not called for that value.
                    left.accept(z);
                    right.accept(z);
                }
            };
        }
    }
}
