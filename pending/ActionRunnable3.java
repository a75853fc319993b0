/*
 * Runs one of three deferred actions, chosen by id, casting the two stored objects to whatever
 * types that branch needs. Id 0 dispatches an owner event with a sparse array, id 1 hands an
 * activity event to the activity's event bus, and any other id attaches a chain listener.
 */
package unnamed;

import android.util.LongSparseArray;

import com.zapret2.app.MainActivity;

public final class ActionRunnable3 implements Runnable {
    public final int id;
    public final Object listener;
    public final Object request;

    /**
     * Arguments arrive as (listener, id, request), and only run() applies the casts, so a
     * mismatched pair fails with ClassCastException when the runnable executes, not when it is
     * built.
     */
    public ActionRunnable3(Object obj, int i, Object obj2) {
        this.id = i;
        this.listener = obj;
        this.request = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.request;
        Object obj2 = this.listener;
        switch (this.id) {
            case 0:
                PathUtils.dispatchEvent((OwnerEvent) obj2, (LongSparseArray) obj);
                return;
            case 1:
                MainActivity activity = (MainActivity) obj2;
                ActivityEvent event = (ActivityEvent) obj;
                int defaultValue = AppConstants.defaultValue;
                activity.eventBus.submit(new ActivityEventTask(event, activity));
                return;
            default:
                ChainState chainState = (ChainState) obj2;
                ChainListener chainListener = (ChainListener) obj;
                // A cancelled chain keeps its old listener and is never told it is ready.
                if (!chainState.cancelled) {
                    chainState.listener = chainListener;
                    chainListener.onChainReady(chainState);
                    return;
                }
                return;
        }
    }
}
