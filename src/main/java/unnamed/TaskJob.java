/*
 * Coroutine job contract extending both KeyedElement and Job. Callers can start it, cancel it with
 * a cause, attach child tasks, register completion handlers (optionally when cancelling or
 * immediately), and suspend on await through a continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

public interface TaskJob extends KeyedElement, Job {
    ChildHandle attachChild(ChildTask childJob);

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(LambdaFunction handler);

    boolean isActive();

    Object await(BaseContinuation continuation);

    DisposableHandle invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, CompletionBlock handler);

    boolean start();
}
