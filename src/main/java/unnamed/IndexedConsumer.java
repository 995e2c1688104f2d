/*
 * Callback that receives each value together with its position, plus factories that build one from
 * a plain Consumer.
 */
package unnamed;

public interface IndexedConsumer<T> {

  class Consumers {
    private Consumers() {
    }

    /**
     * 适配Consumer至IndexedConsumer
     */
    public static <T> IndexedConsumer<T> of(final java.util.function.Consumer<? super T> consumer){
      // Fails at creation on a null consumer, instead of at the first accept call.
      java.util.Objects.requireNonNull(consumer);

      return new IndexedConsumer<T>() {
        @Override
        public void accept(int index, T t) {
          consumer.accept(t);
        }
      };
    }

    /**
     * 带位置索引的Consumer合并
     */
    public static <T> IndexedConsumer<T> indexed(final IntValueListener listener, final java.util.function.Consumer<? super T> consumer) {
      // Both parts are optional, and a null one is simply skipped. The listener gets the index
      // before the consumer gets the value.
      return new IndexedConsumer<T>() {
        public void accept(int index, T value) {
          if (listener != null) {
            listener.onValue(index);
          }
          if (consumer != null) {
            consumer.accept(value);
          }
        }
      };
    }
  }

  void accept(int index, T value);
}
