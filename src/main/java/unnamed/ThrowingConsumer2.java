package unnamed;

public interface ThrowingConsumer2<T, E extends Throwable> {

    void accept(final T v) throws E;
}
