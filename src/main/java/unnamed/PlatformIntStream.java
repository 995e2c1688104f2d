/*
 * Wraps a JDK IntStream. Each factory and limit call returns a new wrapper around the resulting
 * stream.
 */
package unnamed;

import java.util.stream.IntStream;

// A stream of ints (Lightweight-Stream-API IntStream), backed by the JDK stream
public final class PlatformIntStream {
    private final IntStream stream;

    private PlatformIntStream(IntStream stream) {
        this.stream = stream;
    }

    public static PlatformIntStream empty() {
        return new PlatformIntStream(IntStream.empty());
    }

    public static PlatformIntStream generate(final IntValueSupplier supplier) {
        // Infinite and lazy: supplier.getValue runs once for each element pulled, so limit is
        // needed to end it.
        return new PlatformIntStream(IntStream.generate(supplier::getValue));
    }

    public PlatformIntStream limit(long maxSize) {
        // The wrapped stream can be used only once, so this wrapper allows one limit call.
        return new PlatformIntStream(stream.limit(maxSize));
    }
}
