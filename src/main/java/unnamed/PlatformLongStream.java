/*
 * Wraps a JDK LongStream. Each factory and limit call returns a new wrapper around the resulting
 * stream.
 */
package unnamed;

import java.util.stream.LongStream;

// A stream of longs (Lightweight-Stream-API LongStream), backed by the JDK stream
public final class PlatformLongStream {
    private final LongStream stream;

    private PlatformLongStream(LongStream stream) {
        this.stream = stream;
    }

    public static PlatformLongStream empty() {
        return new PlatformLongStream(LongStream.empty());
    }

    public static PlatformLongStream generate(final LongValueSupplier supplier) {
        // Infinite and lazy: supplier.getValue runs once for each element pulled, so limit is
        // needed to end it.
        return new PlatformLongStream(LongStream.generate(supplier::getValue));
    }

    public PlatformLongStream limit(long maxSize) {
        // The wrapped stream can be used only once, so this wrapper allows one limit call.
        return new PlatformLongStream(stream.limit(maxSize));
    }
}
