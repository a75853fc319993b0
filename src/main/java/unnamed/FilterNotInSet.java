/*
 * Predicate over String keys: it returns true when the key is absent from the owner MessageStore's
 * keys(). Both kind values run the same check, so kind does not change the result.
 */
package unnamed;

public final class FilterNotInSet extends IdentifiedSerializable implements LambdaFunction {
   public final int kind;
   public final MessageStore owner;

   public FilterNotInSet(MessageStore owner, int kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            String key = (String) value;
            return !this.owner.keys().contains(key);
         }
         default: {
            String key = (String) value;
            return !this.owner.keys().contains(key);
         }
      }
   }
}
