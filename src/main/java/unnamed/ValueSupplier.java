/*
 * Supplies a double on demand. Suppliers adapts a throwing double supplier into one that returns a
 * fixed fallback whenever the call throws.
 */
package unnamed;

public interface ValueSupplier {

    double getValue();

    class Suppliers {

        private Suppliers() {
        }


        public static ValueSupplier withDefaultZero(ThrowingDoubleSupplier<Throwable> s) {
            // Same as withFallback with a fallback of 0.
            return withFallback(s, 0);
        }

        public static ValueSupplier withFallback(
                ThrowingDoubleSupplier<Throwable> s, double fallback) {
            return new ValueSupplier() {

                @Override
                public double getValue() {
                    double result = fallback;

                    try {
                        result = s.getAsDouble();
                    } catch (Throwable killerException) {
                        // Catching Throwable covers errors as well as exceptions, so the wrapped
                        // call never escapes getValue; with fallback 2.5, a supplier that always
                        // throws yields 2.5 each time.
                        result = fallback;
                    }

                    return result;
                }
            };
        }
    }
}
