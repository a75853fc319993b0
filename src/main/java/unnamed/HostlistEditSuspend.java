/*
 * Coroutine body for three hostlist editor tasks, chosen by state, that share one model and one
 * text. States 0 and 1 send an empty text to handleEmptyText and any other text to handleText.
 * State 2 saves the text: it checks existence, validity and limits, verifies ownership by token,
 * writes, reads back and compares, and rolls back on a mismatch. The outcome is then mapped to an
 * event. invoke and create copy the state, so each run uses a fresh instance bound to the given
 * continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CancellationException;

public final class HostlistEditSuspend extends ContinuationBase implements SuspendFunction2 {
   public final int state;
   public final String text;
   public final HostlistEditorModel hostlistData;

   /**
    * Used for states 0 and 1; the three-argument constructor at the end fixes state 2.
    */
   public HostlistEditSuspend(int state, Continuation continuation, HostlistEditorModel hostlistData, String text) {
      super(2, continuation);
      this.state = state;
      this.text = text;
      this.hostlistData = hostlistData;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int state = this.state;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope)first;
      Continuation continuation = (Continuation)second;
      switch(state) {
      case 0:
         // Every branch does the same thing: a fresh copy bound to the continuation runs its body
         // with the unit value as the result.
         return ((HostlistEditSuspend)this.create(continuation, scope)).invokeSuspend(unit);
      case 1:
         return ((HostlistEditSuspend)this.create(continuation, scope)).invokeSuspend(unit);
      default:
         return ((HostlistEditSuspend)this.create(continuation, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      int state = this.state;
      String text = this.text;
      HostlistEditorModel hostlistData = this.hostlistData;
      switch(state) {
      case 0:
         return new HostlistEditSuspend(0, continuation, hostlistData, text);
      case 1:
         return new HostlistEditSuspend(1, continuation, hostlistData, text);
      default:
         return new HostlistEditSuspend(hostlistData, text, continuation);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int state = this.state;
      String text = this.text;
      HostlistEditorModel hostlistData = this.hostlistData;
      switch(state) {
      case 0:
         // Rethrows when result carries a failure from the resumed computation.
         Preconditions.throwOnFailure(result);
         // State 0 tests length == 0 and state 1 tests length > 0, but both route an empty text to
         // handleEmptyText and any other text to handleText.
         return text.length() == 0 ? HostlistEditorModel.handleEmptyText(hostlistData) : HostlistEditorModel.handleText(hostlistData, text);
      case 1:
         Preconditions.throwOnFailure(result);
         return text.length() > 0 ? HostlistEditorModel.handleText(hostlistData, text) : HostlistEditorModel.handleEmptyText(hostlistData);
      default: {
         Preconditions.throwOnFailure(result);
         String filePath = hostlistData.filePath;
         String ownerToken = hostlistData.ownerToken;
         boolean exists = FileOps.exists(filePath);
         boolean rolledBack = false;
         // The write path is tried only if the file exists, FileOps.isValid accepts the text, and
         // ContentLimits.fits accepts it for the parsed path. Failing any of these gives
         // saveFailed without touching the file.
         boolean withinLimits = exists && FileOps.isValid(text) ? ContentLimits.fits(StringHelpers.parsePath(filePath), text) : false;
         Object event = null;
         RollbackFailedOutcome rollbackFailed = RollbackFailedOutcome.INSTANCE;
         SourceChangedOutcome sourceChanged = SourceChangedOutcome.INSTANCE;
         SaveFailedOutcome saveFailed = SaveFailedOutcome.INSTANCE;
         Object outcome;
         if(withinLimits) {
            OwnerState owner = FileOps.readOwner(filePath);
            // Ownership decides the path. UnownedState gives saveFailed, any other non-owned state
            // or a token mismatch gives sourceChanged, and only a matching token goes on to write.
            if(!(owner instanceof OwnedState)) {
               if(owner.equals(UnownedState.INSTANCE)) {
                  outcome = saveFailed;
               } else {
                  outcome = sourceChanged;
               }
            } else if(((OwnedState)owner).token.equals(ownerToken)) {
               boolean written = false;
               try {
                  // CancellationException is rethrown so coroutine cancellation still propagates.
                  // Any other exception leaves written false, which leads to a rollback.
                  written = FileOps.writeFile(filePath, text, "Z2_HOSTLIST_EDIT");
               } catch (CancellationException cancellation) {
                  throw cancellation;
               } catch (Exception ignored) {
               }

               String savedContent;
               if(written) {
                  try {
                     // The file is read back to confirm the write. A failed read leaves
                     // savedContent null, which counts as a mismatch.
                     savedContent = FileOps.readFile(filePath);
                  } catch (CancellationException cancellation) {
                     throw cancellation;
                  } catch (Exception ignored) {
                     savedContent = null;
                  }
               } else {
                  savedContent = null;
               }

               // Both sides are normalized before they are compared, so differences removed by
               // HostlistText.normalize do not cause a rollback. The saved outcome carries the
               // content as read back, not the input text.
               if(savedContent != null && CommonUtils.areEqual(HostlistText.normalize(savedContent), HostlistText.normalize(text))) {
                  outcome = new SavedOutcome(savedContent);
               } else {
                  try {
                     // rollback receives the owner state read before the write. A successful
                     // rollback still reports saveFailed, and a failed one reports rollbackFailed.
                     rolledBack = FileOps.rollback(filePath, owner);
                  } catch (CancellationException cancellation) {
                     throw cancellation;
                  } catch (Exception ignored) {
                  }

                  if(rolledBack) {
                     outcome = saveFailed;
                  } else {
                     outcome = rollbackFailed;
                  }
               }
            } else {
               outcome = sourceChanged;
            }
         } else {
            outcome = saveFailed;
         }

         // Each outcome maps to one event, and the saved event keeps the read-back content. An
         // outcome outside these four reaches ErrorReporter.unreachable.
         if(outcome instanceof SavedOutcome) {
            event = new SavedEvent(((SavedOutcome)outcome).content);
         } else if(outcome.equals(sourceChanged)) {
            event = SourceChangedEvent.INSTANCE;
         } else if(outcome.equals(saveFailed)) {
            event = SaveFailedEvent.INSTANCE;
         } else if(outcome.equals(rollbackFailed)) {
            event = RollbackFailedEvent.INSTANCE;
         } else {
            ErrorReporter.unreachable();
         }

         return event;
      }
      }
   }

   public HostlistEditSuspend(HostlistEditorModel hostlistData, String text, Continuation continuation) {
      super(2, continuation);
      this.state = 2;
      this.hostlistData = hostlistData;
      this.text = text;
   }
}
