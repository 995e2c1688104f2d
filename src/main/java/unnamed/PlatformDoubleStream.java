/*
 * Wraps a JDK DoubleStream. Each factory and limit call returns a new wrapper around the resulting
 * stream.
 */
package unnamed;

import java.util.stream.DoubleStream;

// A stream of doubles (Lightweight-Stream-API DoubleStream), backed by the JDK stream
public final class PlatformDoubleStream {
    private final DoubleStream stream;

    private PlatformDoubleStream(DoubleStream stream) {
        this.stream = stream;
    }

    public static PlatformDoubleStream empty() {
        return new PlatformDoubleStream(DoubleStream.empty());
    }

    public static PlatformDoubleStream of(double value) {
        return new PlatformDoubleStream(DoubleStream.of(value));
    }

    public static PlatformDoubleStream generate(final ValueSupplier supplier) {
        // The stream is infinite and lazy: supplier.getValue runs once for each element pulled, so
        // it needs limit to end.
        return new PlatformDoubleStream(DoubleStream.generate(supplier::getValue));
    }

    public PlatformDoubleStream limit(long maxSize) {
        // Like any JDK stream, the wrapped stream can be used only once; calling limit twice on
        // the same wrapper throws IllegalStateException.
        return new PlatformDoubleStream(stream.limit(maxSize));
    }
}
