/*
 * Tests an index together with a long value; Factory.create adapts a plain LongPredicate by
 * ignoring the index.
 */
package unnamed;

public interface IntLongPredicate {
   boolean test(int index, long value);

   public static class Factory {
      private Factory() {
      }

      public static IntLongPredicate create(final java.util.function.LongPredicate condition) {
         // A null condition fails here, at creation, rather than on the first test.
         java.util.Objects.requireNonNull(condition);
         return new IntLongPredicate() {
            @Override
            public boolean test(int index, long value) {
               return condition.test(value);
            }
         };
      }
   }
}
