/*
 * Declares one operation that produces a byte array for a string key.
 */
package unnamed;

public interface DataGenerator {

    byte[] generate(String key);
}
