/*
 * Functional interface from one type to another, with helpers to chain two transformers and to
 * wrap a throwing function. The wrapper returns a fallback value instead of propagating any
 * Throwable.
 */
package unnamed;

// transforms an object of a given type into an object of a different type
public interface Transformer<T, R> {
    R apply(T obj);

    class Functions {
        private Functions() {

        }

        public static <T, R, V> Transformer<T, V> compose(Transformer<? super T, ? extends R> f1, Transformer<? super R, ? extends V> f2) {
            return new Transformer<T, V>() {
                @Override
                public V apply(T obj) {
                    // f1 runs first and f2 receives its result, e.g. parsing "12" to 12 and then
                    // doubling gives 24.
                    return f2.apply(f1.apply(obj));
                }
            };
        }

        public static <V, T, R> Transformer<V, R> composeReversed(Transformer<? super T, ? extends R> f1, Transformer<? super V, ? extends T> f2) {
            // Swaps the arguments, so f2 runs first and f1 receives its result.
            return compose(f2, f1);
        }

        public static <T, R> Transformer<T, R> safely(final ThrowingFunction<? super T, ? extends R, Throwable> fn) {
            // Failures yield null.
            return safelyWithFallback(fn, null);
        }

        public static <T, R> Transformer<T, R> safelyWithFallback(final ThrowingFunction<? super T, ? extends R, Throwable> fn, R fallback) {
            return new Transformer<T, R>() {
                @Override
                public R apply(T obj) {
                    try {
                        return fn.apply(obj);
                    }catch (Throwable ignore){
                        return fallback;
                    }
                }
            };
        }

    }

}
