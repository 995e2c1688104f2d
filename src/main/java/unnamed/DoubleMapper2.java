package unnamed;

public interface DoubleMapper2 {

    double map(double values);

    class DoubleMappers {
        private DoubleMappers() {
        }

        public static DoubleMapper2 identity() {
            return new DoubleMapper2() {
                @Override
                public double map(double values) {
                    return values;
                }
            };
        }
    }
}
