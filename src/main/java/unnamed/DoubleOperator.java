/*
 * Maps one double to another; the nested holder supplies the identity mapping.
 */
package unnamed;

public interface DoubleOperator {

    double map(double values);

    class DoubleMappers {
        private DoubleMappers() {
        }

        /**
         * Each call returns a new instance that passes its input through unchanged.
         */
        public static DoubleOperator identity() {
            return new DoubleOperator() {
                @Override
                public double map(double values) {
                    return values;
                }
            };
        }
    }
}
