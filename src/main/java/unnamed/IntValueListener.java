/*
 * Callback for an int value, with static helpers that build combined listeners.
 */
package unnamed;

public interface IntValueListener {
    void onValue(int value);

    class IntListeners {
        private IntListeners() {
        }

        public static IntValueListener combine(final IntValueListener listener1, final IntValueListener listener2) {
            return new IntValueListener() {
                @Override
                public void onValue(int value) {
                    // listener1 runs first; if it throws, listener2 is skipped and the throwable
                    // propagates.
                    listener1.onValue(value);
                    listener2.onValue(value);
                }
            };
        }

        public static IntValueListener catchErrors(final ErrorConsumer<Throwable> onError) {
            // With no fallback, any throwable from onError is silently swallowed.
            return catchErrorsWith(onError, null);
        }

        public static IntValueListener catchErrorsWith(final ErrorConsumer<Throwable> onError, final IntValueListener onValue) {
            return new IntValueListener() {
                @Override
                public void onValue(int value) {
                    // The fallback runs only when onError throws, and gets the same value; a throw
                    // from the fallback itself propagates.
                    try {
                        onError.onValue(value);
                    } catch (Throwable throwable) {
                        if (onValue != null) {
                            onValue.onValue(value);
                        }
                    }
                }
            };
        }
    }
}
