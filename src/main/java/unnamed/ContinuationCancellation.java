/*
 * Exceptional completion for a cancelled cancellable continuation. It keeps the given cause, or
 * creates a CancellationException naming the continuation when the cause is null, and passes
 * handled to the superclass.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.CancellationException;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends CompletedExceptionally {
   /**
    * The updater finds the volatile field by its exact name string, so renaming the field without
    * updating this string makes class initialization fail.
    */
   public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed$volatile");
   private volatile int _resumed$volatile = 0;

   public ContinuationCancellation(CancellableContinuation task, Throwable cause, boolean handled) {
      super(cause == null ? new CancellationException("Continuation " + task + " was cancelled normally") : cause, handled);
   }
}
