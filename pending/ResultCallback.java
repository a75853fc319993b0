/*
 * Receives the outcome of a load. A failure is forwarded to the owner's state. A success stores
 * the StatusRefresher, builds an ImeBridge from it, then hands the callbacks queued before
 * completion to the state's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultCallback extends LoadCallback {
    public final LoaderHelper owner;

    public ResultCallback(LoaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable result) {
        owner.state.onLoadFailed(result);
    }

    @Override
    public final void onSuccess(StatusRefresher result) {
        LoaderState state;
        LoaderHelper owner = this.owner;
        owner.refresher = result;
        // The defaults passed to ImeBridge come from ApiDefaults on SDK 34 and above and from
        // CompatDefaults below that.
        owner.bridge = new ImeBridge(owner.refresher, (state = owner.state).processorConfig, state.processorFlags, Build.VERSION.SDK_INT >= 34 ? ApiDefaults.create() : CompatDefaults.create());

        LoaderState state1 = owner.state;

        // Move the pending callbacks out under the write lock, then dispatch them on the handler
        ArrayList runnableList = new ArrayList<>();
        ((ReadWriteLock) state1.lock).writeLock().lock();
        try {
            // Setting loadState and draining pendingCallbacks inside one locked section keeps both
            // changes together for any other holder of the same lock.
            state1.loadState = 1;
            runnableList.addAll(state1.pendingCallbacks);
            state1.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) state1.lock).writeLock().unlock();
        }
        state1.handler.post(new CallbackDispatcher(runnableList, state1.loadState, null));
    }
}
