/*
 * Suspension frame for FloatTween.runValueTransition: resuming stores the result, sets the sign
 * bit of label and calls runValueTransition again with this frame and null or zero arguments.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {
   public LambdaFunction block;
   public Object result;
   public int label;
   public final FloatTween owner;

   public ContinuationState(FloatTween owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runValueTransition(null, 0.0F, null, this);
   }
}
