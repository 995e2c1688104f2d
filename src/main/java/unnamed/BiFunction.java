/*
 * Defines a two-argument function plus helpers that build new ones: compose feeds a BiFunction's
 * result into a Transformer, and flip swaps the argument order.
 */
package unnamed;

public interface BiFunction<T, U, R> {

    R apply(T value1, U value2);

    class Combinators {

        private Combinators() {
        }


        public static <T, U, R, V> BiFunction<T, U, V> compose(
                final BiFunction<? super T, ? super U, ? extends R> decoded,
                final Transformer<? super R, ? extends V> encoded) {
            return new BiFunction<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return encoded.apply(decoded.apply(t, u));
                }
            };
        }

        /**
         * flip(f).apply(u, t) calls f.apply(t, u); the null check here fails when the flipped
         * function is created, whereas compose only fails once apply runs.
         */
        public static <T, U, R> BiFunction<U, T, R> flip(
                final BiFunction<? super T, ? super U, ? extends R> decoded) {
            java.util.Objects.requireNonNull(decoded);
            return new BiFunction<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    return decoded.apply(t, u);
                }
            };
        }
    }
}
