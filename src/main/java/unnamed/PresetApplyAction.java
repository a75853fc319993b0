/*
 * Action for one preset entry: kind 0 applies the preset, and any other kind opens it in the
 * editor. invoke checks the service and a snapshot of its uiState, then claims the service's busy
 * flag. It then shows a progress message naming the preset and hands the work to runOperation
 * through a SuspendingLookup that carries mode 0 or 1. When a check fails, invoke returns Unit
 * without changing anything.
 */
package unnamed;

import kotlin.Unit;

import com.zapret2.app.R;

import java.util.Iterator;
import java.util.List;

public final class PresetApplyAction implements ActionFunction {
    public final int kind;
    public final AutostartService presets;
    public final PresetEntry presetEntry;

    public PresetApplyAction(AutostartService presets, PresetEntry presetEntry, int kind) {
        this.kind = kind;
        this.presets = presets;
        this.presetEntry = presetEntry;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        AutostartService autostartService = this.presets;
        PresetEntry entry = this.presetEntry;

        if (this.kind == 0) {
            if (autostartService == null) return unit;
            String name = entry.name;
            if (!autostartService.isKnownPreset(name)) return unit;
            // The state is read once, so every later check in this branch sees the same snapshot.
            PresetsUiState uiState = (PresetsUiState) autostartService.uiState.getValue();
            // Until the presets are loaded, the action does nothing.
            if (uiState.loaded) {
                List list = uiState.presets;
                if (list != null && list.isEmpty()) return unit;
                boolean contains = false;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    if (PathUtils.equal(((PresetEntry) it.next()).name, name)) {
                        contains = true;
                        break;
                    }
                }
                // The busy claim is tested last, so an early return never leaves busy set by this
                // call. Applying the preset that is already active is ignored.
                if (!contains || PathUtils.equal(uiState.activePreset, name) || !autostartService.busy.compareAndSet(false, true)) return unit;
                
                Object[] args = {name};
                ResourceErrorMessage resourceErrorMessage = new ResourceErrorMessage(R.string.presets_applying, ArrayUtils.toList(args));
                autostartService.showProgress(PresetOperation.APPLY, resourceErrorMessage, false);
                autostartService.runOperation(new SuspendingLookup(autostartService, name, null, 0));
            }
            return unit;
        } else {
            if (autostartService == null) return unit;
            String name = entry.name;
            if (!autostartService.isKnownPreset(name)) return unit;
            PresetsUiState uiState = (PresetsUiState) autostartService.uiState.getValue();
            // Opening the editor is refused while an editor session already exists.
            if (uiState.editorSession != null) return unit;
            if (uiState.loaded) {
                List list = uiState.presets;
                if (list != null && list.isEmpty()) return unit;
                boolean contains = false;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    if (PathUtils.equal(((PresetEntry) it.next()).name, name)) {
                        contains = true;
                        break;
                    }
                }
                // Unlike kind 0, this kind may open the active preset; busy is again claimed only
                // after every other check passes.
                if (!contains || !autostartService.busy.compareAndSet(false, true)) return unit;
                
                Object[] args = {name};
                ResourceErrorMessage resourceErrorMessage = new ResourceErrorMessage(R.string.presets_loading_file, ArrayUtils.toList(args));
                autostartService.showProgress(PresetOperation.OPEN_EDITOR, resourceErrorMessage, false);
                autostartService.runOperation(new SuspendingLookup(autostartService, name, null, 1));
            }
            return unit;
        }
    }
}
