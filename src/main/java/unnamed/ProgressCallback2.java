package unnamed;

public interface ProgressCallback2 {
    void onProgress(long j);

    public static class ProgressCallbacks {
        private ProgressCallbacks() {
        }

        public static ProgressCallback2 combine(final ProgressCallback2 first, final ProgressCallback2 second) {
            return new ProgressCallback2() {
                @Override
                public void onProgress(long ts) {
                    first.onProgress(ts);
                    second.onProgress(ts);
                }
            };
        }

        public static ProgressCallback2 fromConsumer(ThrowingConsumer<Throwable> consumer) {
            return fromConsumer(consumer, null);
        }

        public static ProgressCallback2 fromConsumer(final ThrowingConsumer<Throwable> consumer, final ProgressCallback2 fallback) {
            return new ProgressCallback2() {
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
