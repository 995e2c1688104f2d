package unnamed;

import java.util.stream.DoubleStream;

// A stream of doubles (Lightweight-Stream-API DoubleStream), backed by the JDK stream
public final class PlatformOptionalDouble {
    private final DoubleStream stream;

    private PlatformOptionalDouble(DoubleStream stream) {
        this.stream = stream;
    }

    public static PlatformOptionalDouble empty() {
        return new PlatformOptionalDouble(DoubleStream.empty());
    }

    public static PlatformOptionalDouble of(double value) {
        return new PlatformOptionalDouble(DoubleStream.of(value));
    }

    public static PlatformOptionalDouble generate(final ValueSupplier supplier) {
        return new PlatformOptionalDouble(DoubleStream.generate(supplier::getValue));
    }

    public PlatformOptionalDouble limit(long maxSize) {
        return new PlatformOptionalDouble(stream.limit(maxSize));
    }
}
