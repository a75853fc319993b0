/*
 * Action bound to one profile entry by its index; kind chooses the effect. Kind 0 selects the
 * entry, kind 1 loads the strategy catalog for the entry's scope, kind 2 calls moveItem with -1,
 * and any other kind calls it with +1. State changes go through compare-and-set retry loops on the
 * view model's MutableStateFlow. If another writer changes the value between the read and the
 * write, the loop retries, so no update is lost.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.zapret2.app.R;

public final class ProfileScopeAction implements ActionFunction {
    public final int kind;
    public final ProfilesViewModel state;
    public final ProfileEntry action;

    public ProfileScopeAction(ProfilesViewModel profilesViewModel, ProfileEntry action, int kind) {
        this.kind = kind;
        this.state = profilesViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ProfilesViewModel profilesViewModel = this.state;
        ProfileEntry action = this.action;

        switch (this.kind) {
            case 0: {
                if (profilesViewModel == null) return unit;
                int index = action.index;
                MutableStateFlow mutableStateFlow = profilesViewModel.state;
                // Selection is ignored while a background operation holds busy, but this case
                // never claims busy itself.
                if (profilesViewModel.busy.get()) return unit;
                ProfileSource profileSource = ((ProfilesState) mutableStateFlow.getValue()).source;
                if (profileSource == null) return unit;
                // If getOrNull finds no entry at this index, the action does nothing.
                ProfileEntry entry = (ProfileEntry) CollectionUtils.getOrNull(index, profileSource.entries);
                if (entry == null) return unit;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ProfilesState.copy((ProfilesState) value, null, null, false, null, null, null, index, entry.label, null, null, 831)));
                return unit;
            }

            case 1: {
                if (profilesViewModel == null) return unit;
                int index = action.index;
                MutableStateFlow mutableStateFlow = profilesViewModel.state;
                ProfileSource profileSource = ((ProfilesState) mutableStateFlow.getValue()).source;
                if (profileSource == null) return unit;
                ProfileEntry entry = (ProfileEntry) CollectionUtils.getOrNull(index, profileSource.entries);
                if (entry == null) return unit;
                ProfileScope scope = entry.scope;
                // An entry without a scope cannot load a catalog, so the state gets the
                // profiles_scope_ambiguous message instead. A fresh message object is built on
                // each retry.
                if (scope == null) {
                    Object value;
                    ProfilesState profilesState;
                    ResourceErrorMessage resourceErrorMessage;
                    do {
                        value = mutableStateFlow.getValue();
                        profilesState = (ProfilesState) value;
                        Object[] args = new Object[0];
                        resourceErrorMessage = new ResourceErrorMessage(R.string.profiles_scope_ambiguous, ArrayUtils.toList(args));
                    } while (!mutableStateFlow.compareAndSet(value, ProfilesState.copy(profilesState, null, null, false, resourceErrorMessage, null, null, null, null, null, null, 1015)));
                    return unit;
                }
                // busy is claimed before the phase changes, and only when no other operation holds
                // it; a second tap while the catalog loads returns here.
                if (!profilesViewModel.busy.compareAndSet(false, true)) return unit;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ProfilesState.copy((ProfilesState) value, null, LoadPhase.STRATEGY_CATALOG, false, null, null, null, null, null, null, null, 1021)));
                // The launched ProfileCatalogTask receives the scope and index captured above; it
                // does not re-read the state.
                Coroutines.launch(ViewModelScopes.scopeOf(profilesViewModel), null, null, new ProfileCatalogTask(profilesViewModel, scope, index, null), 3);
                return unit;
            }

            case 2:
                if (profilesViewModel == null) return unit;
                // Moves by -1; the default case moves by +1.
                profilesViewModel.moveItem(action.index, -1);
                return unit;

            default:
                if (profilesViewModel == null) return unit;
                profilesViewModel.moveItem(action.index, 1);
                return unit;
        }
    }
}
