/*
 * Supplies a primitive int on demand, with no argument and no boxing.
 */
package unnamed;

public interface IntValueSupplier {

    int getValue();
}
