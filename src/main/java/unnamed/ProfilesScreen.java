/*
 * Draws the profiles screen from the view model's ProfilesState. content collects the state flow,
 * starts one load on the first composition and lays out a scrolling, padded column. The column's
 * body shows the title, the running phase, the last message, the load-failed or empty note, the
 * profile rows, the selected label and the catalog. Every button is enabled only while state.phase
 * is null, so no second operation can start while one runs. Each button hands the view model a
 * ProfileScopeAction holding the entry and an action code, and the resulting state change
 * recomposes the screen.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The profiles screen: the strategy profiles of the active preset in file order, each with select,
 * move up, move down and its strategy catalog; the operation in progress, the last outcome, the
 * selected profile and the loaded catalog. The first composition asks the view model to load.
 */
public final class ProfilesScreen {
    private ProfilesScreen() {
    }

    public static void content(ProfilesViewModel vm, NavigationController nav, Composer c, int changed) {
        ProfilesState state = (ProfilesState) FlowStates.collectAsState(vm.uiState, c).getValue();
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // The remembered slot is empty only on the first composition. Storing TRUE makes later
        // recompositions skip this block, so startLoad(false) runs once each time the screen
        // enters composition.
        if (c.rememberedValue() == ComposerSentinels.EMPTY) {
            vm.startLoad(false);
            c.updateRememberedValue(Boolean.TRUE);
        }
        ScrollPosition scroll = Scrolling.rememberScrollState(c);
        Modifier modifier = SizeModifiers.padding(Scrolling.verticalScroll(SizeModifiers.fillMaxSize, scroll, true), 16.0f);
        // The column runs this lambda with its own composer, so body draws with that composer
        // rather than with c.
        Function2 body = (composer, flags) -> {
            body(vm, state, context, (Composer) composer);
            return Unit.INSTANCE;
        };
        ColumnLayout.column(modifier, Arrangement.spacedBy(8.0f), HorizontalAlignment.START, body, c);
    }

    private static void body(ProfilesViewModel vm, ProfilesState state, Context context, Composer c) {
        Typography2 type = ThemeLocals.current(c).typography;
        boolean idle = state.phase == null;
        ScreenWidgets.text(context.getString(R.string.profiles_title), null, type.titleLarge, c);
        // Each optional block sits in its own group, so a block that appears or disappears does
        // not shift the slots of the blocks after it.
        c.startGroup(0x9f0101);
        if (state.phase != null) {
            ScreenWidgets.text(context.getString(state.phase.labelRes), null, type.bodyMedium, c);
        }
        c.endGroup();
        c.startGroup(0x9f0102);
        if (state.message != null) {
            ScreenWidgets.text(state.message.resolve(context), null, type.bodyMedium, c);
        }
        c.endGroup();
        ProfileSource source = state.source;
        c.startGroup(0x9f0103);
        // The failure note shows only when no source is held. A loaded preset without entries gets
        // the empty note instead, and neither note shows while source is null and loadFailed is
        // false.
        if (source == null && state.loadFailed) {
            ScreenWidgets.text(context.getString(R.string.profiles_load_failed), null, type.bodyMedium, c);
        } else if (source != null && source.entries.isEmpty()) {
            ScreenWidgets.text(context.getString(R.string.profiles_empty), null, type.bodyMedium, c);
        }
        c.endGroup();
        c.startGroup(0x9f0104);
        if (source != null) {
            profileList(vm, source.entries, idle, context, type, c);
        }
        if (state.selectedIndex != null) {
            ScreenWidgets.text(context.getString(R.string.profiles_selected, state.selectedLabel), null, type.titleMedium, c);
        }
        c.endGroup();
        c.startGroup(0x9f0105);
        if (state.catalogScope != null) {
            catalog(state.catalogScope, state.catalog, context, type, c);
        }
        c.endGroup();
    }

    private static void profileList(ProfilesViewModel vm, List<ProfileEntry> entries, boolean idle, Context context,
            Typography2 type, Composer c) {
        // Index of the last row, which disables move down. For example, three entries give last =
        // 2, so row 0 cannot move up and row 2 cannot move down.
        int last = entries.size() - 1;
        for (ProfileEntry entry : entries) {
            // Keyed by entry.index, so a row's composition state follows its key rather than its
            // place in the loop.
            c.startMovableGroup(0x9f0106, entry.index);
            // A profile without a scope shows a placeholder text where the protocol would be.
            String scope = entry.scope != null ? entry.scope.protocol : context.getString(R.string.profiles_no_scope);
            String label = context.getString(R.string.profiles_row, entry.label, scope);
            Function2 row = (composer, flags) -> {
                Composer rc = (Composer) composer;
                // A weight of 1 lets the label fill whatever width the two move buttons leave.
                Modifier weight = RowScope.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0f, true);
                ScreenWidgets.text(label, weight, type.bodyLarge, rc);
                ScreenWidgets.textButton(context.getString(R.string.profiles_move_up), idle && entry.index > 0,
                        new ProfileScopeAction(vm, entry, 2), rc);
                ScreenWidgets.textButton(context.getString(R.string.profiles_move_down), idle && entry.index < last,
                        new ProfileScopeAction(vm, entry, 3), rc);
                return Unit.INSTANCE;
            };
            RowLayout.row(SizeModifiers.fillWidth, Arrangement.START, VerticalAlignment.CENTER, row, c);
            Function2 actions = (composer, flags) -> {
                Composer rc = (Composer) composer;
                ScreenWidgets.textButton(context.getString(R.string.profiles_select), idle,
                        new ProfileScopeAction(vm, entry, 0), rc);
                ScreenWidgets.textButton(context.getString(R.string.profiles_strategies), idle,
                        new ProfileScopeAction(vm, entry, 1), rc);
                return Unit.INSTANCE;
            };
            RowLayout.row(SizeModifiers.fillWidth, Arrangement.END, VerticalAlignment.CENTER, actions, c);
            c.endMovableGroup();
        }
    }

    private static void catalog(ProfileScope scope, List catalog, Context context, Typography2 type, Composer c) {
        ScreenWidgets.text(context.getString(R.string.profiles_catalog_title, scope.protocol), null, type.titleMedium, c);
        // An empty catalog gets a note, and the loop below then draws nothing.
        if (catalog.isEmpty()) {
            ScreenWidgets.text(context.getString(R.string.profiles_catalog_empty), null, type.bodyMedium, c);
        }
        for (int i = 0; i < catalog.size(); i++) {
            // Each catalog line is keyed by its position in the list.
            c.startMovableGroup(0x9f0108, i);
            ScreenWidgets.text((String) catalog.get(i), null, type.bodySmall, c);
            c.endMovableGroup();
        }
    }
}
