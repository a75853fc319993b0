/*
 * Resets one of three view models on release: the kind field picks which, and release casts the
 * stored target to that type. Kind 0 marks a control view model as not loaded and stops its status
 * refresh; kind 1 stops the logs view model's work and returns its loading states to idle; any
 * other kind clears the profiles view model's dirty flag. A null target does nothing in each case.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResourceReleaser {
    public final int kind;
    public final BaseViewModel target;

    public ResourceReleaser(Object owner, BaseViewModel serviceHandle, int i) {
        this.kind = i;
        this.target = serviceHandle;
    }

    public final void release() {
        int i = this.kind;
        BaseViewModel serviceHandle = this.target;
        switch (i) {
            case 0:
                ControlViewModel autostartManager = (ControlViewModel) serviceHandle;
                if (autostartManager != null) {
                    autostartManager.setLoaded(false);
                    StatusRefresher statusRefresher = autostartManager.getStatusRefresher();
                    // The task is cancelled only if present, and the field is cleared either way,
                    // so a later release finds nothing to cancel.
                    Job refreshTask = (Job) statusRefresher.task;
                    if (refreshTask != null) {
                        refreshTask.cancel(null);
                    }
                    statusRefresher.task = null;
                }
                break;
            case 1:
                LogsViewModel logsViewModel = (LogsViewModel) serviceHandle;
                if (logsViewModel != null) {
                    logsViewModel.logsActive = false;
                    logsViewModel.filterRevision++;
                    logsViewModel.refreshCounter++;
                    // Each job is cancelled only when set, then its field is nulled so the view
                    // model keeps no reference to a cancelled job.
                    Job loadJob = logsViewModel.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    logsViewModel.loadJob = null;
                    Job copyJob = logsViewModel.copyJob;
                    if (copyJob != null) {
                        copyJob.cancel(null);
                    }
                    logsViewModel.copyJob = null;
                    MutableStateFlow stateCell = logsViewModel.uiState;
                    Object value;
                    LogsUiState listOwner;
                    LoadStatus loadStatus;
                    LoadStatus copyStatus;
                    // Reset any LOADING state back to IDLE, retrying until the update wins.
                    do {
                        value = stateCell.getValue();
                        listOwner = (LogsUiState) value;
                        loadStatus = listOwner.logStatus;
                        LoadStatus idle = LoadStatus.IDLE;
                        LoadStatus loading = LoadStatus.LOADING;
                        if (loadStatus == loading) {
                            loadStatus = idle;
                        }
                        copyStatus = listOwner.commandStatus;
                        if (copyStatus == loading) {
                            copyStatus = idle;
                        }
                    } while (!stateCell.compareAndSet(value, LogsUiState.copy(listOwner, null, loadStatus, copyStatus, null, null, null, null, false, false, null, 1017)));
                }
                break;
            default:
                ProfilesViewModel profilesViewModel = (ProfilesViewModel) serviceHandle;
                if (profilesViewModel != null) {
                    profilesViewModel.dirty = false;
                    break;
                }
                break;
        }
    }
}
