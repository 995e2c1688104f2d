/*
 * A two-argument function that also receives an index; the nested factory adapts a plain
 * BiFunction by ignoring that index.
 */
package unnamed;

public interface IndexedBiFunction<T, U, R> {
    R applyIndexed(int index, T t, U u);

    class IndexedBiFunctionFactory {
        private IndexedBiFunctionFactory() {
        }

        public static <T, U, R> IndexedBiFunction<T, U, R> fromBiFunction(BiFunction<? super T, ? super U, ? extends R> biFunction) {
            // A null function fails here, when the adapter is created, rather than on its first
            // call.
            java.util.Objects.requireNonNull(biFunction);

            return new IndexedBiFunction<T, U, R>() {
                @Override
                public R applyIndexed(int index, T t, U u) {
                    return biFunction.apply(t, u);
                }
            };
        }
    }
}
