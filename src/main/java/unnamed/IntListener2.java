package unnamed;

public interface IntListener2 {
    void onValue(int value);

    class IntListeners {
        private IntListeners() {
        }

        public static IntListener2 combine(final IntListener2 listener1, final IntListener2 listener2) {
            return new IntListener2() {
                @Override
                public void onValue(int value) {
                    listener1.onValue(value);
                    listener2.onValue(value);
                }
            };
        }

        public static IntListener2 catchErrors(final ErrorConsumer<Throwable> onError) {
            return catchErrorsWith(onError, null);
        }

        public static IntListener2 catchErrorsWith(final ErrorConsumer<Throwable> onError, final IntListener2 onValue) {
            return new IntListener2() {
                @Override
                public void onValue(int value) {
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
