/*
 * Builds two-argument operators that pick either the smaller or the larger of two values,
 * according to a Comparator that must not be null.
 */
package unnamed;

import java.util.Comparator;

public interface ComparatorBinaryOperator<T> extends BiFunction<T, T, T> {
    
    static class Operators {
        private Operators() {}
    
        public static <T> ComparatorBinaryOperator<T> minWith(Comparator<? super T> comparator) {
            java.util.Objects.requireNonNull(comparator);
            return new ComparatorBinaryOperator<T>() {
              @Override
              public T apply(final T o1, final T o2) {
                // Ties keep the first argument: o2 is returned only when o1 compares strictly
                // greater, so compare returning 0 yields o1.
                return comparator.compare(o1, o2) > 0 ? o2 : o1;
              }
            };
          }
        public static <T> ComparatorBinaryOperator<T> maxWith(Comparator<? super T> comparator) {
            java.util.Objects.requireNonNull(comparator);
            return new ComparatorBinaryOperator<T>() {
              @Override
              public T apply(final T o1, final T o2) {
                // Ties also keep o1 here: o2 wins only when o1 compares strictly less, so for
                // equal values maxWith and minWith both return the first argument.
                return comparator.compare(o1, o2) < 0 ? o2 : o1;
              }
            };
          }
    
        
      }
}
