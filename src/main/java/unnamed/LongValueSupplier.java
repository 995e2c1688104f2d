/*
 * Supplies one long value per call, as PlatformLongStream.generate pulls them.
 */
package unnamed;

public interface LongValueSupplier {

    long getValue();
}
