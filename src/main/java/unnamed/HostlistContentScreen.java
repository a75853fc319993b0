/*
 * Draws the hostlist content screen from the editor view model's collected UI state, inside a
 * padded, vertically scrolling column. content collects the state and builds the column. body
 * picks one branch by status: error, loading, editing, or the entry list. entries and editor draw
 * those branches, and each button hands its action back to the view model (reload, openEditor,
 * loadMore, updateDraft, discard, save). The one-shot event message, when set, shows above
 * whichever branch is drawn.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The hostlist content screen (route hostlist_content/&lt;id&gt;): the list's entries with their
 * total and a load-more action, its empty, loading and error states with retry, and the editor
 * (save with the owner check, discard) with the last event's message.
 */
public final class HostlistContentScreen {
    private HostlistContentScreen() {
    }

    public static void content(HostlistEditor vm, NavigationController nav, Composer c, int changed) {
        HostlistContentState state = (HostlistContentState) FlowStates.collectAsState(vm._uiState, c).getValue();
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        ScrollPosition scroll = Scrolling.rememberScrollState(c);
        Modifier modifier = SizeModifiers.padding(Scrolling.verticalScroll(SizeModifiers.fillMaxSize, scroll, true), 16.0f);
        // The column's lambda captures the state and context read in this composition pass, so
        // body draws exactly those values until the next recomposition reads new ones.
        Function2 body = (composer, flags) -> {
            body(vm, state, context, (Composer) composer);
            return Unit.INSTANCE;
        };
        ColumnLayout.column(modifier, Arrangement.spacedBy(8.0f), HorizontalAlignment.START, body, c);
    }

    /** The message of an editor event. */
    public static int eventText(EditorStatus event) {
        switch (event) {
            case LOAD_MORE_FAILED: return R.string.hostlist_content_event_load_more_failed;
            case EDITOR_LOAD_FAILED: return R.string.hostlist_content_event_editor_load_failed;
            case TOO_LARGE: return R.string.hostlist_content_event_too_large;
            case INVALID_CONTENT: return R.string.hostlist_content_event_invalid_content;
            case SAVED: return R.string.hostlist_content_event_saved;
            case SOURCE_CHANGED: return R.string.hostlist_content_event_source_changed;
            case SAVE_BLOCKED: return R.string.hostlist_content_event_save_blocked;
            case ROLLBACK_FAILED: return R.string.hostlist_content_event_rollback_failed;
            // Every event not listed above, including any added later to EditorStatus, falls to
            // the save-failed message.
            default: return R.string.hostlist_content_event_save_failed;
        }
    }

    private static void body(HostlistEditor vm, HostlistContentState state, Context context, Composer c) {
        Typography2 type = ThemeLocals.current(c).typography;
        ScreenWidgets.text(vm.hostlistId, null, type.titleLarge, c);
        // The event text sits in its own group, so whether it shows does not shift the slots of
        // the branch groups that follow.
        c.startGroup(0x4c0501);
        if (state.event != null) {
            ScreenWidgets.text(context.getString(eventText(state.event)), null, type.bodyMedium, c);
        }
        c.endGroup();
        // Branch order decides precedence: ERROR wins over LOADING, and both win over isEditing,
        // so an ERROR status hides the editor even while isEditing is set.
        if (state.status == ContentStatus.ERROR) {
            c.startGroup(0x4c0502);
            int text = state.error == ContentError.INVALID_HOSTLIST ? R.string.hostlist_content_invalid
                    : R.string.hostlist_content_load_failed;
            ScreenWidgets.text(context.getString(text), null, type.bodyLarge, c);
            ScreenWidgets.filledButton(context.getString(R.string.hostlist_content_retry),
                    state.error != ContentError.INVALID_HOSTLIST, () -> {
                        vm.reload();
                        return Unit.INSTANCE;
                    }, c);
            c.endGroup();
        } else if (state.status == ContentStatus.LOADING) {
            c.startGroup(0x4c0503);
            ScreenWidgets.text(context.getString(R.string.hostlist_content_loading), null, type.bodyMedium, c);
            c.endGroup();
        } else if (state.isEditing) {
            c.startGroup(0x4c0504);
            editor(vm, state, context, type, c);
            c.endGroup();
        } else {
            c.startGroup(0x4c0505);
            entries(vm, state, context, type, c);
            c.endGroup();
        }
    }

    private static void entries(HostlistEditor vm, HostlistContentState state, Context context, Typography2 type, Composer c) {
        ScreenWidgets.text(context.getString(R.string.hostlist_content_total, state.totalCount), null, type.titleSmall, c);
        ScreenWidgets.textButton(context.getString(R.string.hostlist_content_edit), true, () -> {
            vm.openEditor(null);
            return Unit.INSTANCE;
        }, c);
        // An empty list returns early, after its title and body, so neither the entry rows nor the
        // load-more button are drawn.
        if (state.entries.isEmpty()) {
            c.startGroup(0x4c0506);
            new ComposeContentLambda(28).invoke(null, c, 0); // the empty hostlist's title and body
            c.endGroup();
            return;
        }
        c.startGroup(0x4c0507);
        for (int i = 0; i < state.entries.size(); i++) {
            // Rows are keyed by index, not by their text, so duplicate entries still get distinct
            // groups.
            c.startMovableGroup(0x4c0508, i);
            ScreenWidgets.text(state.entries.get(i), null, type.bodyMedium, c);
            c.endMovableGroup();
        }
        c.endGroup();
        c.startGroup(0x4c0509);
        // The load-more button shows only while nextPage is non-null.
        if (state.nextPage != null) {
            ScreenWidgets.textButton(context.getString(R.string.hostlist_content_more), true, () -> {
                vm.loadMore();
                return Unit.INSTANCE;
            }, c);
        }
        c.endGroup();
    }

    private static void editor(HostlistEditor vm, HostlistContentState state, Context context, Typography2 type, Composer c) {
        LambdaFunction onChange = text -> {
            vm.updateDraft((String) text);
            return Unit.INSTANCE;
        };
        // The field takes edits only while no save runs (!isSaving), and each change goes to
        // updateDraft.
        TextFields.stringField(state.editorContent, onChange, SizeModifiers.fillWidth, type.bodyMedium, !state.isSaving, false,
                false, Integer.MAX_VALUE, null, c, 0);
        Function2 buttons = (composer, flags) -> {
            Composer rc = (Composer) composer;
            ScreenWidgets.textButton(context.getString(R.string.hostlist_content_discard), !state.isSaving, () -> {
                vm.discard();
                return Unit.INSTANCE;
            }, rc);
            // While saving, the button shows the saving text and both buttons are disabled.
            // Otherwise Save is enabled only when hasChanges is true, and Discard stays enabled.
            ScreenWidgets.filledButton(context.getString(state.isSaving ? R.string.hostlist_content_saving
                    : R.string.hostlist_content_save), !state.isSaving && state.hasChanges, () -> {
                        vm.save();
                        return Unit.INSTANCE;
                    }, rc);
            return Unit.INSTANCE;
        };
        RowLayout.row(SizeModifiers.fillWidth, Arrangement.END, VerticalAlignment.CENTER, buttons, c);
    }
}
