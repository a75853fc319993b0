/*
 * One action class serves many control-screen callbacks, with caseIndex choosing the behaviour.
 * The cases cover starting the service, retrying a refresh or recovery, dismissing the QUIC
 * banner, toggling, opening full-rollback or module-purge confirmations, resolving or dismissing
 * dialogs, and launching rollback or purge work. State changes go through a compareAndSet loop on
 * the view model's uiState flow, and longer work is launched as coroutines in the view model's
 * scope. Every case returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.SharedPreferences;

import com.zapret2.app.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControlViewModelAction implements ActionFunction {
    public final int caseIndex;
    public final ControlViewModel viewModel;

    public ControlViewModelAction(ControlViewModel controlViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = controlViewModel;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ControlViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                if (viewModel != null) {
                    AtomicBoolean bootRequested = viewModel.bootRequested;
                    MutableStateFlow uiState = viewModel.uiState;
                    AtomicBoolean bootInFlight = viewModel.bootInFlight;
                    // The compareAndSet lets only one start request proceed at a time; a second
                    // call while bootInFlight is set does nothing.
                    if (bootInFlight.compareAndSet(false, true)) {
                        bootRequested.set(true);
                        // With a dialog open the request is dropped silently and both flags are
                        // reset so a later call can try again.
                        if (((ControlUiState) uiState.getValue()).pendingDialog != null) {
                            bootRequested.set(false);
                            bootInFlight.set(false);
                        } else if (!((ControlUiState) uiState.getValue()).isUpdating
                                && !((ControlUiState) uiState.getValue()).isCheckingForUpdates
                                && !((ControlUiState) uiState.getValue()).isSavingSettings
                                && !viewModel.operationInProgress.get()
                                && !(((ControlUiState) uiState.getValue()).fullRollback instanceof RollbackInProgress)
                                && !(((ControlUiState) uiState.getValue()).modulePurge instanceof PurgeInProgress)
                                && !ServiceManager.operationInProgress.get() && !ServiceManager.restartInProgress.get()
                                && !InstallFlags.active.get()) {
                            // Reached only when no update, update check, settings save, rollback,
                            // purge or other operation is running, counting the view model,
                            // ServiceManager and InstallFlags.
                            Object value;
                            // Rereads the current value on each pass and retries until no other
                            // writer replaced it in between, so concurrent state changes are not
                            // lost.
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    ControlUiState.copy((ControlUiState) value, false, null, null, false, false,
                                    null, null, false, 0, null, true, false, false, false, null, null, null, null, false,
                                    false, false, false, false, false, null, 0.0F, null, null, null, null, null, null,
                                    null, null, -1025, 7))) {}
                            // The start work runs asynchronously in the view model's scope after
                            // the state has been updated.
                            Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                    new ControlViewModelStartAction(viewModel, null), 3);
                        } else {
                            // A busy system resets both flags so the request can be retried later,
                            // and shows the wait-for-operation message.
                            bootRequested.set(false);
                            bootInFlight.set(false);
                            viewModel.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
                        }
                    }
                }
                return unit;
            case 1:
                if (viewModel != null) {
                    AtomicBoolean recoveryRunning = viewModel.recoveryRunning;
                    AtomicBoolean recoveryPending = viewModel.recoveryPending;
                    // Nothing happens until the view model reports loaded.
                    if (viewModel.isLoaded()) {
                        ControlUiState state = (ControlUiState) viewModel.uiState.getValue();
                        // With a known install state and root access a refresh is launched; only
                        // otherwise is a pending recovery considered.
                        if (state.moduleInstallState != ModuleInstallState.UNKNOWN && state.hasRootAccess) {
                            Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                    new ControlViewModelRefreshAction(viewModel, null, 2), 3);
                        } else if (recoveryPending.get()) {
                            // The pending recovery is taken; a rollback launches only when none
                            // is running already.
                            recoveryPending.set(false);
                            if (recoveryRunning.compareAndSet(false, true)) {
                                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                        new ControlViewModelRollbackAction(viewModel, null), 3);
                            }
                        }
                    }
                }
                return unit;
            case 2:
                if (viewModel != null) {
                    // The dismissal is written with apply, which saves asynchronously, before the
                    // UI state is updated.
                    SharedPreferences.Editor edit = viewModel.prefs.edit();
                    edit.putBoolean("quic_banner_dismissed", true);
                    edit.apply();
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                            null, false, 0, null, false, false, false, false, null, null, null, null, false, false,
                            false, false, false, false, null, 0.0F, null, null, null, null, null, null, null, null,
                            -4097, 7))) {}
                }
                return unit;
            case 3:
                if (viewModel != null) {
                    MutableStateFlow uiState = viewModel.uiState;
                    // With a dialog open the toggle request is ignored without any message.
                    if (((ControlUiState) uiState.getValue()).pendingDialog == null) {
                        // A CHECKING or LIFECYCLE_BUSY status, or any busy flag, shows the wait
                        // message instead of toggling.
                        if (!CollectionUtils.setOfAll(new ControlAvailability[]{ControlAvailability.CHECKING, ControlAvailability.LIFECYCLE_BUSY})
                                .contains(((ControlUiState) uiState.getValue()).status)
                                && !((ControlUiState) uiState.getValue()).isToggling
                                && !((ControlUiState) uiState.getValue()).isUpdating
                                && !((ControlUiState) uiState.getValue()).isSavingSettings
                                && !viewModel.operationInProgress.get()
                                && !(((ControlUiState) uiState.getValue()).fullRollback instanceof RollbackInProgress)
                                && !(((ControlUiState) uiState.getValue()).modulePurge instanceof PurgeInProgress)
                                && !ServiceManager.operationInProgress.get() && !ServiceManager.restartInProgress.get()
                                && !InstallFlags.active.get()) {
                            viewModel.requestToggle(true, null);
                        } else {
                            viewModel.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
                        }
                    }
                }
                return unit;
            case 4:
                if (viewModel != null) {
                    MutableStateFlow uiState = viewModel.uiState;
                    PrefsEditor savedState = viewModel.savedState;
                    // Runs only with no active operation, a state ready for module actions and no
                    // open dialog.
                    if (!viewModel.hasActiveOperation()) {
                        ControlUiState state = (ControlUiState) uiState.getValue();
                        if (state.isReadyForModuleAction() && state.pendingDialog == null) {
                            // savedState.put takes the value first, so this stores
                            // "FULL_ROLLBACK_CONFIRM" under the key "control_dialog_kind".
                            savedState.put("FULL_ROLLBACK_CONFIRM", "control_dialog_kind");
                            // Pending start, toggle and recovery requests and both in-progress
                            // markers are cleared first, so the saved state names only this
                            // confirmation dialog.
                            viewModel.clearPendingStart();
                            viewModel.clearPendingToggle();
                            viewModel.clearPendingRecovery();
                            savedState.remove("control_full_rollback_in_progress");
                            savedState.remove("control_module_purge_in_progress");
                            Object value;
                            // The copy is given the FULL_ROLLBACK_CONFIRM operation with
                            // RollbackConfirm and PurgeIdle.
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    ControlUiState.copy((ControlUiState) value, false, null, null, false, false,
                                    null, null, false, 0, null, false, false, false, false, null, null, null, null,
                                    false, false, false, false, false, false, null, 0.0F, null,
                                    OperationType.FULL_ROLLBACK_CONFIRM, null, null,
                                    RollbackConfirm.INSTANCE, PurgeIdle.INSTANCE, null, null, 134217727, 7))) {}
                        }
                    }
                }
                return unit;
            case 5:
                if (viewModel != null) {
                    MutableStateFlow uiState = viewModel.uiState;
                    PrefsEditor savedState = viewModel.savedState;
                    if (!viewModel.hasActiveOperation()) {
                        ControlUiState state = (ControlUiState) uiState.getValue();
                        // Mirrors the rollback confirmation but requires canPurgeModule, and
                        // stores MODULE_PURGE_CONFIRM with RollbackIdle and PurgeConfirm.
                        if (state.canPurgeModule() && state.pendingDialog == null) {
                            savedState.put("MODULE_PURGE_CONFIRM", "control_dialog_kind");
                            viewModel.clearPendingStart();
                            viewModel.clearPendingToggle();
                            viewModel.clearPendingRecovery();
                            savedState.remove("control_full_rollback_in_progress");
                            savedState.remove("control_module_purge_in_progress");
                            Object value;
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    ControlUiState.copy((ControlUiState) value, false, null, null, false, false,
                                    null, null, false, 0, null, false, false, false, false, null, null, null, null,
                                    false, false, false, false, false, false, null, 0.0F, null,
                                    OperationType.MODULE_PURGE_CONFIRM, null, null, RollbackIdle.INSTANCE,
                                    PurgeConfirm.INSTANCE, null, null, 134217727, 7))) {}
                        }
                    }
                }
                return unit;
            case 6:
                if (viewModel != null) {
                    // Confirms the pending purge through the view model.
                    viewModel.resolvePurge(RestoredPurge.CONFIRMED);
                }
                return unit;
            case 7:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 8:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 9:
                if (viewModel != null) {
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // Applies a copy with the values shown, using the same retry loop.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                            null, false, 0, null, false, false, false, false, null, null, null, null, false, false,
                            false, false, false, false, null, 0.0F, null, null, null, null, null, null, null, null,
                            -1, 3))) {}
                }
                return unit;
            case 10:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 11:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 12:
                if (viewModel != null) {
                    // Confirms the pending rollback through the view model.
                    viewModel.resolveRollback(RestoredRollback.CONFIRMED);
                }
                return unit;
            case 13:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 14:
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                return unit;
            case 15:
                {
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // RollbackInProgress is published before the task launches, so the start and
                    // toggle cases, which test for it, refuse to run while the rollback task (kind
                    // 11) is active.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                            null, false, 0, null, false, false, false, false, null, null, null, null, false, false,
                            false, false, false, false, null, 0.0F, null, null, null, null, RollbackInProgress.INSTANCE,
                            PurgeIdle.INSTANCE, null, null, 134217727, 7))) {}
                    Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            new ControlOperationTask(viewModel, null, 11), 3);
                    return unit;
                }
            default:
                {
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // PurgeInProgress is published before task kind 12 launches, so the start and
                    // toggle cases refuse to run during the purge.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                            null, false, 0, null, false, false, false, false, null, null, null, null, false, false,
                            false, false, false, false, null, 0.0F, null, null, null, null, RollbackIdle.INSTANCE,
                            PurgeInProgress.INSTANCE, null, null, 134217727, 7))) {}
                    Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            new ControlOperationTask(viewModel, null, 12), 3);
                    return unit;
                }
        }
    }
}
