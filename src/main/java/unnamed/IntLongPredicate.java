package unnamed;

public interface IntLongPredicate {
   boolean test(int index, long value);

   public static class Factory {
      private Factory() {
      }

      public static IntLongPredicate create(final LongCondition condition) {
         Preconditions.checkNotNull(condition);
         return new IntLongPredicate() {
            @Override
            public boolean test(int index, long value) {
               return condition.test(value);
            }
         };
      }
   }
}
