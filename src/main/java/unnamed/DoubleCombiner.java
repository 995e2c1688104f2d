/*
 * Merges two double values into a single double result.
 */
package unnamed;

public interface DoubleCombiner {

    double combine(double v1, double v2);
}
