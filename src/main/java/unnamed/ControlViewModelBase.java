package unnamed;

import com.zapret2.app.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the control screen's Java actions read on its view model besides its state: the saved
 * dialog state, the operation lock that service commands, update checks, rollback and purge share,
 * the start / toggle / recovery requests not yet acted on, and the dialog and operation entry
 * points under the names the actions call.
 */
public abstract class ControlViewModelBase extends BaseViewModel {
    /**
     * Restored dialog state; ControlUiState's restoring factory takes its dialog, error, rollback,
     * purge and last result.
     */
    public final PrefsEditor savedState;
    /** Held while one of the screen's operations runs (ControlViewModel's operationFlag). */
    public final AtomicBoolean operationInProgress = new AtomicBoolean(false);
    /** A start asked for by the start button and not yet sent to the module. */
    public final AtomicBoolean bootRequested = new AtomicBoolean(false);
    /** A start task runs (from the request until its status is read back). */
    public final AtomicBoolean bootInFlight = new AtomicBoolean(false);
    /** A toggle asked for and not yet sent to the module. */
    public final AtomicBoolean toggleRequested = new AtomicBoolean(false);
    /** An environment probe failed and is to be retried. */
    public final AtomicBoolean recoveryPending = new AtomicBoolean(false);
    /** The retry of the environment probe runs. */
    public final AtomicBoolean recoveryRunning = new AtomicBoolean(false);

    protected ControlViewModelBase(PrefsEditor savedState) {
        this.savedState = savedState;
    }

    /**
     * The cast holds only for a ControlViewModel; any other subclass throws ClassCastException
     * here.
     */
    private ControlViewModel self() {
        return (ControlViewModel) this;
    }

    /** Any operation of the screen or of the app's service and install paths runs. */
    public final boolean hasActiveOperation() {
        // Reads one snapshot of the state plus this class's and the app-wide flags; true when any
        // of them is set.
        ControlUiState state = self().uiState.getValue();
        return state.isToggling || state.isCheckingForUpdates || state.isUpdating || state.isSavingSettings
                || state.fullRollback instanceof RollbackInProgress || state.modulePurge instanceof PurgeInProgress
                || operationInProgress.get() || bootInFlight.get() || recoveryRunning.get()
                || ServiceManager.operationInProgress.get() || ServiceManager.restartInProgress.get() || InstallFlags.active.get();
    }

    public final void clearPendingStart() {
        bootRequested.set(false);
    }

    public final void clearPendingToggle() {
        toggleRequested.set(false);
    }

    public final void clearPendingRecovery() {
        recoveryPending.set(false);
    }

    /**
     * Starts or stops the service: action, or when null the opposite of what the state shows
     * (stop a service that runs or has rules up, start it otherwise). Refused while another
     * operation holds the lock: a user's request then gets the "wait" message.
     */
    public final void requestToggle(boolean userInitiated, ServiceAction action) {
        ControlViewModel viewModel = self();
        // A request made while the lock is held is dropped, not queued; one not from the user is
        // dropped without a message.
        if (operationInProgress.get()) {
            if (userInitiated) {
                viewModel.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
            }
            return;
        }
        ControlUiState state = viewModel.uiState.getValue();
        // With action null: not running but stoppable (rules up) gives STOP, and neither gives
        // START.
        ServiceAction chosen = action != null ? action
                : state.isRunning || state.canStopService ? ServiceAction.STOP : ServiceAction.START;
        // Set before the launch, so the toggle counts as pending from here; clearPendingToggle
        // resets it.
        toggleRequested.set(true);
        // The trailing 3 leaves the launch context and start mode at their defaults.
        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                new ControlViewModelStartAction(viewModel, null, chosen, toggleRequested), 3);
    }

    public final void dismissDialog() {
        self().clearDialog();
    }

    public final void resolveRollback(RestoredRollback decision) {
        self().handleFullRollback(decision);
    }

    public final void resolvePurge(RestoredPurge decision) {
        self().handleModulePurge(decision);
    }
}
