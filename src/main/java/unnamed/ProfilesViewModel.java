/*
 * Keeps the profiles screen state in a MutableStateFlow, exposed read-only through uiState, and
 * runs loads and saves as coroutines in the view model scope. The busy flag admits one load or
 * save at a time. A save that finds busy taken is dropped, while a load leaves scheduled set so a
 * later loadIfScheduled can start it. Every state change is a compareAndSet loop around
 * ProfilesState.copy, retried until no concurrent update came between the read and the write.
 * toStatusMessage turns a save status into a string resource with its arguments.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;

import com.zapret2.app.R;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfilesViewModel extends BaseViewModel {
    /**
     * Built once in the static block from six MutationOutcome values.
     */
    public static final Set SUCCESS_STATES;
    public final RevisionHolder preferences;
    public final ProfilesApi repository;
    public final ReadOnlyUiState uiState;
    public final SettingsSource settings;
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public final MutableStateFlow state = FlowFactory.mutableStateFlow(new ProfilesState());
    /**
     * When set, startLoad sets the LOAD phase and starts a load even without force.
     */
    public boolean dirty;
    /**
     * Marks a load as wanted; set by startLoad and cleared only when loadIfScheduled actually
     * claims busy.
     */
    public boolean scheduled;
    /**
     * Read once from the preferences store at construction.
     */
    public long timeoutMillis;

    static {
        MutationOutcome[] outcomes = new MutationOutcome[]{MutationOutcome.SAVED, MutationOutcome.SAVED_AND_APPLIED, MutationOutcome.APPLIED, MutationOutcome.SOURCE_CHANGED, MutationOutcome.IO_FAILED, MutationOutcome.ROLLBACK_FAILED};
        SUCCESS_STATES = SetOperations.setOf(outcomes);
    }

    public ProfilesViewModel(ProfilesApi repository, SettingsSource settings, RevisionHolder preferences) {
        repository.getClass();
        settings.getClass();
        preferences.getClass();
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.uiState = new ReadOnlyUiState(this.state);
        this.timeoutMillis = ((Number) preferences.store.timeout.getValue()).longValue();
        // Collecting of profile changes starts as soon as the view model is built.
        CoreFunctions.launch(UiFunctions.viewModelScope(this), null, null, new ProfileChangesCollector(this, null), 3);
    }

    public final void startLoad(boolean force) {
        MutableStateFlow flow;
        Object prevValue;
        // The new state's phase is LOAD when dirty or force is true and null otherwise, matching
        // whether a load is attempted below.
        this.scheduled = true;
        do {
            flow = this.state;
        } while (!flow.compareAndSet(prevValue = flow.getValue(),
                ProfilesState.copy((ProfilesState) prevValue, null, (!this.dirty && !force) ? null : LoadPhase.LOAD, false, null, null, EmptyList.INSTANCE, null, "", null, EmptyList.INSTANCE, 8)));
        // Even with force, loadIfScheduled does nothing while another load or save holds busy;
        // scheduled then stays set.
        if (this.dirty || force) {
            loadIfScheduled();
        }
    }

    public final void moveItem(int index, int offset) {
        ProfileSource source = ((ProfilesState) this.state.getValue()).source;
        if (source != null) {
            // The destination is bounds-checked before saving. Example: index 2, offset -1 gives
            // target 1 and saves; index 0, offset -1 gives -1 and the move is ignored, as is a
            // target equal to the entry count.
            int target = offset + index;
            if (target >= 0 && target < source.entries.size()) {
                runSave(new ProfileListUpdateContinuation(this, index, target, null));
            }
        }
    }

    public final void runSave(SuspendFunction2 action) {
        MutableStateFlow flow = this.state;
        ProfileSource source = ((ProfilesState) flow.getValue()).source;
        // Nothing happens when no source is loaded or another operation holds busy; the flag is
        // claimed here and is not released in this method.
        if (source == null || !this.busy.compareAndSet(false, true)) {
            return;
        }
        Object prevValue;
        do {
            prevValue = flow.getValue();
        } while (!flow.compareAndSet(prevValue, ProfilesState.copy((ProfilesState) prevValue, null, LoadPhase.SAVE, false, null, null, null, null, null, null, null, 1013)));
        CoreFunctions.launch(UiFunctions.viewModelScope(this), null, null, new ProfileCheckRunnable(action, source, this, null), 3);
    }

    public final void loadIfScheduled() {
        // compareAndSet on busy makes the check and the claim one step, so two callers cannot both
        // start a load.
        if (this.scheduled && this.busy.compareAndSet(false, true)) {
            this.scheduled = false;
            MutableStateFlow flow;
            Object prevValue;
            do {
                flow = this.state;
            } while (!flow.compareAndSet(prevValue = flow.getValue(), ProfilesState.copy((ProfilesState) prevValue, null, LoadPhase.LOAD, false, null, null, null, null, null, null, null, 1017)));
            CoreFunctions.launch(UiFunctions.viewModelScope(this), null, null, new ProfileLoadTask(this, null), 3);
        }
    }

    public static final ErrorMessage toStatusMessage(ProfilesViewModel $this, SaveStatus status) {
        // Each status singleton maps to one message without arguments; AppliedStatus and
        // SavedAppliedStatus share the applied text.
        if (PathUtils.areEqual(status, SavedStoppedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_saved_stopped, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, AppliedStatus.INSTANCE) || PathUtils.areEqual(status, SavedAppliedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_applied, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, SourceChangedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_source_changed, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, RestartFailedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_restart_failed_rolled_back, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, WriteFailedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_write_failed_rolled_back, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, RollbackFailedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_rollback_failed, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, IoFailedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_io_failed, ArrayUtils.toList(args));
        }
        if (PathUtils.areEqual(status, BlockedStatus.INSTANCE)) {
            Object[] args = new Object[0];
            return new ErrorMessage(R.string.profiles_blocked, ArrayUtils.toList(args));
        }
        // Only a rejection carries an argument: the reason's text, passed as the single message
        // argument.
        if (status instanceof RejectedStatus) {
            Object[] args = {((RejectedStatus) status).reason.text};
            return new ErrorMessage(R.string.profiles_rejected, ArrayUtils.toList(args));
        }
        // Any other status reaches ErrorReporter.unreachable and the method returns null.
        ErrorReporter.unreachable();
        return null;
    }
}
