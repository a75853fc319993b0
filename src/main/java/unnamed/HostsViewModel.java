/*
 * View model for editing hosts entries. It keeps a HostsUiState in a MutableStateFlow and exposes
 * it read-only through stateFlow. Every state change reads the current value, builds a copy and
 * retries compareAndSet until no concurrent write has intervened, so each update is computed from
 * the latest state. loadHosts marks progress and then launches the loading coroutine. updateStatus
 * turns a HostsStatus into messages and decides whether edits survive, and the two static helpers
 * map module checks and contain verification errors.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptySet;

import com.zapret2.app.R;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HostsViewModel extends BaseViewModel {
    public final HostsManager hostsManager;
    public final MutableStateFlow state;
    public final ReadOnlyUiState stateFlow;
    public final AtomicBoolean started;

    public HostsViewModel(HostsManager hostsManager) {
        this.hostsManager = hostsManager;
        state = FlowFactory.mutableStateFlow(new HostsUiState());
        stateFlow = new ReadOnlyUiState(state);
        started = new AtomicBoolean(false);
    }

    /**
     * Maps each ModuleCheck case to its HostsStatus, carrying the conflict list over for
     * conflicts; an unmatched check is reported through noWhenBranchMatched, and null is returned
     * after that call.
     */
    public static final HostsStatus toStatus(HostsViewModel viewModel, ModuleCheck check) {
        if (check.equals(ModuleCheckMissing.INSTANCE)) {
            return ModuleMissing.INSTANCE;
        }
        if (check instanceof ModuleCheckConflict) {
            return new HostsConflict(((ModuleCheckConflict) check).conflicts);
        }
        if (check.equals(ModuleCheckOutdated.INSTANCE)) {
            return ModuleOutdated.INSTANCE;
        }
        if (check.equals(ModuleCheckInactive.INSTANCE)) {
            return ModuleInactive.INSTANCE;
        }
        ErrorReporter.noWhenBranchMatched();
        return null;
    }

    public static final boolean verifySafely(HostsViewModel viewModel, HostsContent content) {
        // CancellationException is rethrown so coroutine cancellation still propagates; any other
        // exception counts as a failed verification.
        try {
            return HostsManager.verify(content);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The four int parameters are string resource IDs, used for the missing, inactive, saved and
     * restored statuses.
     */
    public final void updateStatus(HostsStatus status, int missingMessage, int inactiveMessage, int savedMessage, int restoredMessage, boolean resetOnBlocking) {
        RollbackFailed rollbackFailed = RollbackFailed.INSTANCE;
        boolean isRollbackFailed = PathUtils.areEqual(status, rollbackFailed);
        CatalogChanged catalogChanged = CatalogChanged.INSTANCE;
        boolean isCatalogChanged = PathUtils.areEqual(status, catalogChanged);
        ModuleMissing moduleMissing = ModuleMissing.INSTANCE;
        boolean isModuleMissing = PathUtils.areEqual(status, moduleMissing);
        int reset = 1;
        ModuleOutdated moduleOutdated = ModuleOutdated.INSTANCE;
        ModuleInactive moduleInactive = ModuleInactive.INSTANCE;
        // Statuses that block the module from using the edited hosts.
        int blocking = !isModuleMissing && !PathUtils.areEqual(status, moduleInactive) && !PathUtils.areEqual(status, moduleOutdated) && !(status instanceof HostsConflict) ? 0 : 1;
        // Edits are reset on a rollback failure or a catalog change, or on a blocking status when
        // resetOnBlocking is set. For example, ModuleInactive with resetOnBlocking true gives
        // blocking 1 and reset 1, while Saved keeps reset at 0.
        if (!isRollbackFailed && !isCatalogChanged && (!resetOnBlocking || blocking == 0)) {
            reset = 0;
        }
        MutableStateFlow flow;
        Object expected;
        HostsUiState current;
        HostsIniData hosts;
        int editCount;
        Set selectedKeys;
        Set modifiedKeys;
        ErrorMessage detailMessage;
        ErrorMessage statusMessage;
        do {
            // Each retry re-reads the flow, so every value derived from current matches the value
            // passed as expected to compareAndSet.
            flow = this.state;
            Object value;
            expected = value = flow.getValue();
            current = (HostsUiState) value;
            // Hosts become null on a rollback failure or a catalog change and are kept otherwise.
            hosts = !isRollbackFailed && !isCatalogChanged ? current.hosts : null;
            // A reset sets the edit count to zero and empties both key sets.
            editCount = reset != 0 ? 0 : current.editCount;
            EmptySet empty = EmptySet.INSTANCE;
            selectedKeys = reset != 0 ? empty : current.selectedKeys;
            if (reset != 0) {
                modifiedKeys = empty;
            } else {
                modifiedKeys = current.modifiedKeys;
            }
            // Only a rollback failure replaces the detail message; every other status keeps the
            // current one.
            if (isRollbackFailed) {
                Object[] args = new Object[0];
                detailMessage = new ResourceErrorMessage(R.string.dns_load_error_body, ArrayUtils.toList(args));
            } else {
                detailMessage = current.detailMessage;
            }
            boolean isFailure = status instanceof Failure;
            if (isFailure) {
                // Failures show the described error text directly instead of a resource string.
                statusMessage = new TextErrorMessage(Texts.describe(((Failure) status).error));
            } else {
                boolean isConflict = status instanceof HostsConflict;
                if (isConflict) {
                    // Conflicts use a resource string whose single argument is the described
                    // conflict list.
                    statusMessage = new ResourceErrorMessage(R.string.dns_hosts_conflict, CollectionUtils.listOf(Texts.describe(((HostsConflict) status).conflicts)));
                } else {
                    int messageRes;
                    if (PathUtils.areEqual(status, moduleMissing)) {
                        messageRes = missingMessage;
                    } else if (PathUtils.areEqual(status, moduleInactive)) {
                        messageRes = inactiveMessage;
                    } else if (PathUtils.areEqual(status, moduleOutdated)) {
                        messageRes = R.string.dns_module_outdated;
                    } else if (PathUtils.areEqual(status, Saved.INSTANCE)) {
                        messageRes = savedMessage;
                    } else if (PathUtils.areEqual(status, catalogChanged)) {
                        messageRes = R.string.dns_catalog_changed;
                    } else if (PathUtils.areEqual(status, HostsChanged.INSTANCE)) {
                        messageRes = R.string.dns_hosts_changed;
                    } else if (PathUtils.areEqual(status, rollbackFailed)) {
                        messageRes = R.string.dns_rollback_failed;
                    } else {
                        // Restored is the last listed status; any other status returns without
                        // writing state.
                        if (!PathUtils.areEqual(status, Restored.INSTANCE)) {
                            if (!isFailure && !isConflict) {
                                ErrorReporter.noWhenBranchMatched();
                                return;
                            }
                            // Failure and conflict statuses took earlier branches, so this path
                            // only reports an illegal state and returns.
                            ErrorReporter.illegalState("handled above");
                            return;
                        }
                        messageRes = restoredMessage;
                    }
                    Object[] args = new Object[0];
                    statusMessage = new ResourceErrorMessage(messageRes, ArrayUtils.toList(args));
                }
            }
        } while (!flow.compareAndSet(expected, HostsUiState.copy(current, hosts, editCount, selectedKeys, modifiedKeys, null, null, null, detailMessage, statusMessage, 64)));
    }

    /**
     * Загрузить хосты. Повторный вызов игнорируется, пока идёт загрузка.
     */
    public final void loadHosts() {
        MutableStateFlow flow = this.state;
        // A non-null progress means a load is already running, so the call returns before touching
        // state.
        if (((HostsUiState) flow.getValue()).progress != null) {
            return;
        }
        Object expected;
        HostsUiState current;
        ResourceErrorMessage message;
        // LOAD progress and the loading message are published before the coroutine starts, so a
        // second call is stopped by the guard above.
        do {
            Object value;
            expected = value = flow.getValue();
            current = (HostsUiState) value;
            Object[] args = new Object[0];
            message = new ResourceErrorMessage(R.string.dns_loading_hosts, ArrayUtils.toList(args));
        } while (!flow.compareAndSet(expected, HostsUiState.copy(current, null, 0, null, null, ProgressKind.LOAD, message, null, null, null, 271)));
        // The actual loading runs in a LaunchBlock on the view model's scope.
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, new LaunchBlock(this, null, 15), 3);
    }
}
