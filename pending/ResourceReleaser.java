package unnamed;

public final class ResourceReleaser {
    public final int kind;
    public final ServiceHandle target;

    /**
     * owner is not kept; only kind and the handle are stored.
     */
    public ResourceReleaser(HostScope owner, ServiceHandle serviceHandle, int i) {
        this.kind = i;
        this.target = serviceHandle;
    }

    public final void release() {
        int i = this.kind;
        ServiceHandle serviceHandle = this.target;
        // kind decides how target is cast, and a handle of another type throws ClassCastException;
        // a null handle does nothing.
        switch (i) {
            case 0:
                AutostartManager autostartManager = (AutostartManager) serviceHandle;
                if (autostartManager != null) {
                    // Disabled first, then the refresh task is cancelled and cleared so a later
                    // start does not see the old task.
                    autostartManager.enabled = false;
                    StatusRefresher statusRefresher = autostartManager.refresher;
                    TaskHandle refreshTask = (TaskJob) statusRefresher.task;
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
                    // Both counters move forward before the jobs are cancelled, so a value read
                    // earlier no longer matches.
                    logsViewModel.filterRevision++;
                    logsViewModel.refreshCounter++;
                    TaskHandle loadJob = logsViewModel.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    logsViewModel.loadJob = null;
                    TaskHandle copyJob = logsViewModel.copyJob;
                    if (copyJob != null) {
                        copyJob.cancel(null);
                    }
                    logsViewModel.copyJob = null;
                    StateCell stateCell = logsViewModel.uiState;
                    Object value;
                    ListOwner listOwner;
                    LoadStatus loadStatus;
                    LoadStatus copyStatus;
                    // Reset any LOADING state back to IDLE, retrying until the update wins.
                    do {
                        value = stateCell.getValue();
                        listOwner = (ListOwner) value;
                        loadStatus = listOwner.loadState;
                        LoadStatus idle = LoadStatus.IDLE;
                        LoadStatus loading = LoadStatus.LOADING;
                        if (loadStatus == loading) {
                            loadStatus = idle;
                        }
                        copyStatus = listOwner.copyState;
                        if (copyStatus == loading) {
                            copyStatus = idle;
                        }
                    } while (!stateCell.compareAndSet(value, ListOwner.copy(listOwner, null, loadStatus, copyStatus, null, null, null, null, false, false, null, 1017)));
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
