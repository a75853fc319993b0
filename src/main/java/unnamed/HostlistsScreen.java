/*
 * Collects four view-model flows (screen state, visible row count, last import result, import in
 * progress) and remembers one document picker per composition slot. It then lays them out in a
 * scrolling, padded column. The column holds the title, the import status line, the section built
 * by lists, and the import button. lists takes exactly one branch, checked in order: error, not
 * loaded, empty, loaded. The loaded branch caps the rows at the visible count and offers a "more"
 * button that raises it. A picked document goes to vm.importDocument, and the result comes back
 * through the importResult flow.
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
 * The hostlists screen: the lists with their entry counts and totals, a page at a time; the
 * loading state, the empty state (EmptyStateScreen kind 0), the load-error and root-unavailable
 * states with retry (ErrorScreenContent mode 0); import through the document
 * picker with its result; a tap on a list opens its content (route hostlist_content/&lt;id&gt;).
 */
public final class HostlistsScreen {
    private HostlistsScreen() {
    }

    public static void content(HostlistsScreenModel vm, NavigationController nav, Composer c, int changed) {
        HostlistsScreenState state = (HostlistsScreenState) FlowStates.collectAsState(vm.getState(), c).getValue();
        int visible = (Integer) FlowStates.collectAsState(vm.visibleCount, c).getValue();
        ImportResult importResult = (ImportResult) FlowStates.collectAsState(vm.importResult, c).getValue();
        boolean importing = (Boolean) FlowStates.collectAsState(vm.importing, c).getValue();
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // The sentinel check creates the picker only on the first composition; later
        // recompositions reuse the same remembered instance, and a context that is no Activity
        // remembers null instead.
        Object picker = c.rememberedValue();
        if (picker == ComposerSentinels.EMPTY) {
            picker = context instanceof Activity ? new DocumentPicker((Activity) context, document -> {
                vm.importDocument((PickedDocument) document);
                return Unit.INSTANCE;
            }) : null;
            c.updateRememberedValue(picker);
        }
        DocumentPicker documentPicker = (DocumentPicker) picker;
        ScrollPosition scroll = Scrolling.rememberScrollState(c);
        Modifier modifier = SizeModifiers.padding(Scrolling.verticalScroll(SizeModifiers.fillMaxSize, scroll, true), 16.0f);
        Function2 body = (composer, flags) -> {
            Composer bc = (Composer) composer;
            Typography2 type = ThemeLocals.current(bc).typography;
            ScreenWidgets.text(context.getString(R.string.hostlists_files_title), null, type.titleLarge, bc);
            // The group brackets the conditional status text so the slot layout stays stable
            // whichever branch shows.
            bc.startGroup(0x4c1501);
            // While an import runs, the progress text replaces the previous result; the result
            // shows again once importing turns false.
            if (importing) {
                ScreenWidgets.text(context.getString(R.string.hostlists_importing), null, type.bodyMedium, bc);
            } else if (importResult != null) {
                ScreenWidgets.text(context.getString(importText(importResult)), null, type.bodyMedium, bc);
            }
            bc.endGroup();
            // The same import action serves both the empty state's own button and the filled
            // button below.
            DefaultMimeTypeAction importAction = new DefaultMimeTypeAction(documentPicker, 0);
            lists(vm, nav, state, visible, importAction, context, type, bc);
            bc.startGroup(0x4c1508);
            // The empty state brings its own import button.
            if (state.error != null || !state.isLoaded || !state.hostlists.isEmpty()) {
                // The button is disabled while importing; importDocument also ignores a second
                // call then, through its compareAndSet.
                ScreenWidgets.filledButton(context.getString(R.string.hostlists_import_action), !importing, importAction, bc);
            }
            bc.endGroup();
            return Unit.INSTANCE;
        };
        ColumnLayout.column(modifier, Arrangement.spacedBy(8.0f), HorizontalAlignment.START, body, c);
    }

    /** The message of an import result. */
    public static int importText(ImportResult result) {
        // Each known result maps to its own message; WRITE_FAILED and any value not listed fall
        // through to the write-failed text.
        switch (result) {
            case IMPORTED: return R.string.hostlists_import_imported;
            case UPDATED: return R.string.hostlists_import_updated;
            case ROLLBACK_FAILED: return R.string.hostlists_import_rollback_failed;
            case BLOCKED: return R.string.hostlists_import_blocked;
            case READ_FAILED: return R.string.hostlists_import_read_failed;
            case INVALID_NAME: return R.string.hostlists_import_invalid_name;
            case TOO_LARGE: return R.string.hostlists_import_too_large;
            case INVALID_ENCODING: return R.string.hostlists_import_invalid_encoding;
            case INVALID_CONTENT: return R.string.hostlists_import_invalid_content;
            default: return R.string.hostlists_import_write_failed;
        }
    }

    private static void lists(HostlistsScreenModel vm, NavigationController nav, HostlistsScreenState state, int visible,
            ActionFunction importAction, Context context, Typography2 type, Composer c) {
        // The error is checked before isLoaded, so an error replaces the rows even when lists from
        // an earlier load are still in the state.
        if (state.error != null) {
            c.startGroup(0x4c1502);
            ActionFunction retry = () -> {
                // Retry calls load(false), a full load with isLoading set, not a refresh that
                // keeps the shown rows.
                vm.load(false);
                return Unit.INSTANCE;
            };
            // The flag is true only for ROOT_ACCESS_UNAVAILABLE; ROOT_COMMAND_FAILED passes false.
            new ErrorScreenContent(retry, state.error == HostlistsError.ROOT_ACCESS_UNAVAILABLE).invoke(ColumnScope.INSTANCE, c, 0);
            c.endGroup();
            return;
        }
        if (!state.isLoaded) {
            c.startGroup(0x4c1503);
            ScreenWidgets.text(context.getString(R.string.hostlists_loading), null, type.bodyMedium, c);
            c.endGroup();
            return;
        }
        if (state.hostlists.isEmpty()) {
            c.startGroup(0x4c1504);
            new EmptyStateScreen(importAction, 0).invoke(ColumnScope.INSTANCE, c, 0);
            c.endGroup();
            return;
        }
        c.startGroup(0x4c1505);
        ScreenWidgets.text(context.getString(R.string.hostlists_totals, state.hostlistCount, state.totalEntries), null,
                type.titleSmall, c);
        List<HostList> lists = state.hostlists;
        // With 45 lists and the starting count of 20 (PAGE_SIZE), 20 rows show; two showMore calls
        // raise it to 60, so all 45 show and the "more" button disappears.
        int shown = Math.min(visible, lists.size());
        for (int i = 0; i < shown; i++) {
            HostList list = lists.get(i);
            // A movable group keyed by the list name lets a row's composition follow its list when
            // the sorted order changes.
            c.startMovableGroup(0x4c1506, list.name);
            ScreenWidgets.textButton(context.getString(R.string.hostlists_entry_count, list.name, list.entryCount), true, new ActionRunnable(nav, 1, list), c);
            c.endMovableGroup();
        }
        c.startGroup(0x4c1507);
        // The button shows only while some lists are hidden, so it vanishes once visible reaches
        // the list size.
        if (shown < lists.size()) {
            ScreenWidgets.textButton(context.getString(R.string.hostlists_more), true, () -> {
                vm.showMore();
                return Unit.INSTANCE;
            }, c);
        }
        c.endGroup();
        // This second endGroup closes the group opened before the totals line.
        c.endGroup();
    }
}
