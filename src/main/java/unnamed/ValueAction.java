package unnamed;

public interface ValueAction {

    void accept(double value);

    class Actions {

        private Actions() {
        }

        /**
         * Wraps a {@link ThrowingDoubleConsumer} into a {@link ValueAction}.
         *
         * @param consumer consumer that may throw an exception
         * @return a ValueAction
         */
        public static ValueAction wrap(ThrowingDoubleConsumer<Throwable> consumer) {
            return wrapWithFallback(consumer, null);
        }

        /**
         * Wraps a {@link ThrowingDoubleConsumer} into a {@link ValueAction}.
         *
         * @param consumer consumer that may throw an exception
         * @param fallback ValueAction to run in case of an exception
         * @return a ValueAction
         */
        public static ValueAction wrapWithFallback(ThrowingDoubleConsumer<Throwable> consumer, ValueAction fallback) {
            return new ValueAction() {
                @Override
                public void accept(double value) {
                    try {
                        consumer.accept(value);
                    } catch (Throwable t) {
                        if (fallback != null) {
                            fallback.accept(value);
                        }
                    }
                }
            };
        }

        /**
         * Composes two ValueActions.
         * @param a first ValueAction
         * @param b second ValueAction
         * @return combined action that will consume a value and then apply both the first and the second value action to it
         */
        public static ValueAction andThen(ValueAction a, ValueAction b) {
            return new ValueAction() {
                @Override
                public void accept(double value) {
                    a.accept(value);
                    b.accept(value);
                }
            };
        }
    }

}
