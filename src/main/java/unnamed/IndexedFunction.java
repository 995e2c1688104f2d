package unnamed;

public interface IndexedFunction<R> {
    public R apply(int i, int j);

    static class Functions {
        private Functions() {
        }

        // Adapts a single-index source; the first index is ignored
        public static <R> IndexedFunction<R> fromSource(final IntMapper<? extends R> source) {
            Preconditions.checkNotNull(source);
            return new IndexedFunction<R>() {

                @Override
                public R apply(int i, int j) {
                    return source.apply(j);
                }
            };
        }

    }
}
