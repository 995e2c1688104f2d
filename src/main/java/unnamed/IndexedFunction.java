package unnamed;

/**
 * Maps a pair of int indices to a value, with a helper that turns a one-index function into this
 * two-index form.
 */
public interface IndexedFunction<R> {
    public R apply(int i, int j);

    static class Functions {
        private Functions() {
        }

        // Adapts a single-index source; the first index is ignored
        public static <R> IndexedFunction<R> fromSource(final java.util.function.IntFunction<? extends R> source) {
            // A null source fails here with NullPointerException, not later on the first apply.
            java.util.Objects.requireNonNull(source);
            return new IndexedFunction<R>() {

                @Override
                public R apply(int i, int j) {
                    // For example, apply(7, 2) returns source.apply(2).
                    return source.apply(j);
                }
            };
        }

    }
}
