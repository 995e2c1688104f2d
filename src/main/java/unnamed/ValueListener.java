/*
 * Callback that receives an int value with an elapsed time. The nested factories either split each
 * event between separate value and progress callbacks or fan one event out to two listeners.
 */
package unnamed;

public interface ValueListener {

    class ValueListeners {
        private ValueListeners() {
        }

        /**
         * Either callback may be null and is then skipped, so passing both as null gives a
         * listener that does nothing.
         */
        public static ValueListener fromCallbacks(final IntValueListener callback, final LongListener progressCallback) {
            return new ValueListener() {
                @Override
                public void onValue(int value, long elapsedTime) {
                    if (callback != null) {
                        callback.onValue(value);
                    }
                    if (progressCallback != null) {
                        progressCallback.onProgress(elapsedTime);
                    }

                }
            };
        }

        /**
         * Calls the two listeners in order without null checks; if listener1 throws, listener2 is
         * not called for that event.
         */
        public static ValueListener combine(final ValueListener listener1, final ValueListener listener2) {
            return new ValueListener() {
                @Override
                public void onValue(int value, long elapsedTime) {
                    listener1.onValue(value, elapsedTime);
                    listener2.onValue(value, elapsedTime);
                }
            };
        }
    }

    void onValue(int value, long elapsedTime);
}
