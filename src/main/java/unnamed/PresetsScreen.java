/*
 * Draws the presets screen from the view model's collected uiState and sends every user action
 * back to that view model. content reads the state, keeps one document picker across
 * recompositions and lays out a padded, vertically scrolling column. body shows the progress and
 * last message, then exactly one panel: the editor while a session is open, otherwise the import
 * preview while an import is pending, otherwise the preset list with the import button. Each
 * conditional part is wrapped in its own group key so the composer's slots line up whichever
 * branch runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The presets screen: the preset files with apply and edit actions and the active one marked, its
 * empty state, import through the document picker with a preview to confirm, the editor (save,
 * save and apply, close), the operation in progress and the last result.
 */
public final class PresetsScreen {
    private PresetsScreen() {
    }

    public static void content(AutostartService vm, NavigationController nav, Composer c, int changed) {
        PresetsUiState state = (PresetsUiState) FlowStates.collectAsState(vm.uiState, c).getValue();
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // The first composition finds the EMPTY sentinel and builds the picker; later
        // recompositions reuse the stored value. A context that is not an Activity stores null,
        // which is then reused too, so no picker is built on later passes.
        Object picker = c.rememberedValue();
        if (picker == ComposerSentinels.EMPTY) {
            picker = context instanceof Activity ? new DocumentPicker((Activity) context, document -> {
                vm.importDocument((PickedDocument) document);
                return Unit.INSTANCE;
            }) : null;
            c.updateRememberedValue(picker);
        }
        // Reads the remembered slot again so both the freshly built picker and a reused one reach
        // body through the same variable.
        DocumentPicker documentPicker = (DocumentPicker) picker;
        ScrollPosition scroll = Scrolling.rememberScrollState(c);
        Modifier modifier = SizeModifiers.padding(Scrolling.verticalScroll(SizeModifiers.fillMaxSize, scroll, true), 16.0f);
        Function2 body = (composer, flags) -> {
            body(vm, state, documentPicker, context, (Composer) composer);
            return Unit.INSTANCE;
        };
        ColumnLayout.column(modifier, Arrangement.spacedBy(8.0f), HorizontalAlignment.START, body, c);
    }

    private static void body(AutostartService vm, PresetsUiState state, DocumentPicker picker, Context context, Composer c) {
        Typography2 type = ThemeLocals.current(c).typography;
        // Any running operation disables every button and the editor's text field, so a second
        // operation cannot start over the first.
        boolean idle = state.operation == null;
        ScreenWidgets.text(context.getString(R.string.presets_files), null, type.titleLarge, c);
        // Grouping the optional line keeps the slot layout the same whether or not progress is
        // present; without it, the texts after it would shift slots when progress appears or
        // disappears.
        c.startGroup(0x5e7501);
        if (state.progress != null) {
            ScreenWidgets.text(state.progress.resolve(context), null, type.bodyMedium, c);
        }
        c.endGroup();
        c.startGroup(0x5e7502);
        if (state.message != null) {
            ScreenWidgets.text(state.message.resolve(context), null, type.bodyMedium, c);
        }
        c.endGroup();
        // If both an editor session and a pending import are set, the editor wins and the preview
        // stays hidden until the session closes.
        if (state.editorSession != null) {
            c.startGroup(0x5e7503);
            editor(vm, state.editorSession, idle, context, type, c);
            c.endGroup();
        } else if (state.pendingImport != null) {
            c.startGroup(0x5e7504);
            pendingImport(vm, state.pendingImport, idle, context, type, c);
            c.endGroup();
        } else {
            c.startGroup(0x5e7505);
            presetList(vm, state, idle, context, type, c);
            ScreenWidgets.filledButton(context.getString(R.string.presets_import_action), idle,
                    new DefaultMimeTypeAction(picker, 0), c);
            c.endGroup();
        }
    }

    private static void presetList(AutostartService vm, PresetsUiState state, boolean idle, Context context,
            Typography2 type, Composer c) {
        // The empty-state texts appear only after a completed load. Before that, the list is empty
        // but loaded is false, so the loop below draws no rows and no empty-state message.
        if (state.loaded && state.presets.isEmpty()) {
            c.startGroup(0x5e7506);
            ScreenWidgets.text(context.getString(R.string.presets_empty_title), null, type.titleMedium, c);
            ScreenWidgets.text(context.getString(R.string.presets_empty_body), null, type.bodyMedium, c);
            c.endGroup();
            return;
        }
        c.startGroup(0x5e7507);
        List<PresetEntry> presets = state.presets;
        for (PresetEntry entry : presets) {
            // A movable group keyed by preset name lets each row's composition follow its preset
            // when the list order changes.
            c.startMovableGroup(0x5e7508, entry.name);
            String label = entry.active ? context.getString(R.string.presets_active, entry.name) : entry.name;
            Function2 row = (composer, flags) -> {
                Composer rc = (Composer) composer;
                ScreenWidgets.text(label, RowScope.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0f, true), type.bodyLarge, rc);
                ScreenWidgets.textButton(context.getString(R.string.presets_apply), idle && !entry.active,
                        new PresetApplyAction(vm, entry, 0), rc);
                ScreenWidgets.textButton(context.getString(R.string.presets_edit), idle, new PresetApplyAction(vm, entry, 1), rc);
                return Unit.INSTANCE;
            };
            RowLayout.row(SizeModifiers.fillWidth, Arrangement.START, VerticalAlignment.CENTER, row, c);
            c.endMovableGroup();
        }
        c.endGroup();
    }

    private static void editor(AutostartService vm, EditorSession session, boolean idle, Context context,
            Typography2 type, Composer c) {
        ScreenWidgets.text(session.name, null, type.titleMedium, c);
        LambdaFunction onChange = text -> {
            vm.updateDraft((String) text);
            return Unit.INSTANCE;
        };
        // The field is enabled only when idle; every keystroke replaces the draft in the view
        // model, which sends the new text back through state.
        TextFields.stringField(session.draft, onChange, SizeModifiers.fillWidth, type.bodyMedium, idle, false, false,
                Integer.MAX_VALUE, null, c, 0);
        Function2 buttons = (composer, flags) -> {
            Composer rc = (Composer) composer;
            // Save needs an actual change to the draft. Save and apply needs none, so an unchanged
            // preset can still be applied from the editor.
            ScreenWidgets.textButton(context.getString(R.string.presets_save), idle && session.getHasChanges(), () -> {
                vm.saveEditor(false);
                return Unit.INSTANCE;
            }, rc);
            ScreenWidgets.textButton(context.getString(R.string.presets_save_apply), idle, () -> {
                vm.saveEditor(true);
                return Unit.INSTANCE;
            }, rc);
            ScreenWidgets.textButton(context.getString(R.string.presets_close), idle, () -> {
                vm.closeEditor();
                return Unit.INSTANCE;
            }, rc);
            return Unit.INSTANCE;
        };
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.END, VerticalAlignment.CENTER, buttons, c);
    }

    private static void pendingImport(AutostartService vm, PresetImport pending, boolean idle, Context context,
            Typography2 type, Composer c) {
        PresetPreview preview = pending.preview;
        // A missing preview counts as zero profiles, so the title shows 0 and the loop below never
        // dereferences the null preview.
        int count = preview == null ? 0 : preview.profiles.size();
        ScreenWidgets.text(context.getString(R.string.presets_preview_title, pending.name, count), null, type.titleMedium, c);
        for (int i = 0; i < count; i++) {
            c.startMovableGroup(0x5e7509, i);
            // Each profile is a list of arguments; they are shown on one line separated by single
            // spaces, for example ["--filter-tcp=80", "--hostlist=x"] becomes "--filter-tcp=80
            // --hostlist=x".
            ScreenWidgets.text(String.join(" ", preview.profiles.get(i)), null, type.bodySmall, c);
            c.endMovableGroup();
        }
        Function2 buttons = (composer, flags) -> {
            Composer rc = (Composer) composer;
            ScreenWidgets.textButton(context.getString(R.string.presets_import_cancel), idle, () -> {
                vm.cancelImport();
                return Unit.INSTANCE;
            }, rc);
            ScreenWidgets.filledButton(context.getString(R.string.presets_import_confirm), idle, () -> {
                vm.confirmImport();
                return Unit.INSTANCE;
            }, rc);
            return Unit.INSTANCE;
        };
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.END, VerticalAlignment.CENTER, buttons, c);
    }
}
