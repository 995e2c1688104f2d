/*
 * A test on a primitive int that avoids boxing it to Integer.
 */
package unnamed;

public interface IntCondition {

    boolean matches(int value);
}
