/*
 * Callback that receives a long progress value, with helpers that fan one value out to two
 * listeners or adapt a consumer that may throw.
 */
package unnamed;

public interface LongListener {
    void onProgress(long j);

    public static class LongListeners {
        private LongListeners() {
        }

        /**
         * Calls first and then second with the same value. An exception from first stops second
         * from running. Null arguments fail only when onProgress runs.
         */
        public static LongListener combine(final LongListener first, final LongListener second) {
            return new LongListener() {
                @Override
                public void onProgress(long ts) {
                    first.onProgress(ts);
                    second.onProgress(ts);
                }
            };
        }

        public static LongListener fromConsumer(ThrowingConsumer<Throwable> consumer) {
            return fromConsumer(consumer, null);
        }

        /**
         * Catches any Throwable from the consumer. With a fallback, the same value is sent to it;
         * without one, the failure is dropped silently.
         */
        public static LongListener fromConsumer(final ThrowingConsumer<Throwable> consumer, final LongListener fallback) {
            return new LongListener() {
                @Override
                public void onProgress(long ts) {
                    try {
                        consumer.accept(ts);
                    } catch (Throwable th) {
                        if (fallback != null) {
                            fallback.onProgress(ts);
                        }
                    }
                }
            };
        }
    }
}
