package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The hosts and DNS screen: the catalog of the module's hosts.ini (its load error in its place when
 * it does not parse, with retry), the DNS presets to choose one of, the DNS services and the
 * direct services to select (each list with an "All" row that selects or clears every one), Apply
 * (a toast instead when nothing is selected) and Reset DNS (after a confirm), the running operation's message and the outcome of the last
 * one, and the system hosts file card opening the hosts file editor. Opening it loads the catalog
 * once per view model.
 */
public final class DnsScreen {
    /**
     * The screen's group keys are offsets from this base (+1 to +9), keeping them apart.
     */
    private static final int KEY = 0x446e_5353;
    /** The first commit's toasts for an apply with nothing selected (ComposeContentLambda 20 and 21). */
    private static final ComposableLambdaHolder NO_SERVICES = new ComposableLambdaHolder(KEY + 4, false, new ComposeContentLambda(20));
    private static final ComposableLambdaHolder NO_DIRECT = new ComposableLambdaHolder(KEY + 5, false, new ComposeContentLambda(21));
    /** The first commit's button contents: Apply and Retry with their icons, the reset confirm's Reset and Cancel. */
    private static final ComposableLambdaHolder APPLY = new ComposableLambdaHolder(KEY + 6, false, new ComposeContentLambda(23));
    private static final ComposableLambdaHolder RETRY = new ComposableLambdaHolder(KEY + 7, false, new ComposeContentLambda(25));
    private static final ComposableLambdaHolder RESET = new ComposableLambdaHolder(KEY + 8, false, new ComposeContentLambda(19));
    private static final ComposableLambdaHolder CANCEL = new ComposableLambdaHolder(KEY + 9, false, new ComposeContentLambda(24));

    private DnsScreen() {
    }

    public static void content(HostsViewModel viewModel, NavigationController nav, Composer c, int changed) {
        c.startRestartGroup(KEY);
        // The state is collected as composition state, so each new value recomposes the screen.
        HostsUiState state = (HostsUiState) FlowStates.collectAsState(viewModel.state, c).getValue();
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // Cached in the composition: the confirm flag and the refusal count survive recomposition
        // but not leaving the screen.
        MutableState confirmReset = (MutableState) c.cache(false, () -> SnapshotStates.mutableStateOf(Boolean.FALSE));
        MutableState refused = (MutableState) c.cache(false, () -> SnapshotStates.mutableStateOf(0));
        // Once per view model (the task's started flag): the first load; later loads are the
        // retry's and the apply's.
        Effects.launchedEffect(viewModel, new ZapretTaskCoroutine(viewModel, null, 1), c);
        // The padding sits outside the scroll, so the 16dp margins stay fixed while the content
        // scrolls.
        Modifier page = Scrolling.verticalScroll(SizeModifiers.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), 16.0f),
                Scrolling.rememberScrollState(c), true);
        ColumnLayout.column(page, Arrangement.spacedBy(12.0f), HorizontalAlignment.START, (Function2) (cc, ch) -> {
            body(viewModel, state, nav, confirmReset, refused, context, (Composer) cc);
            return Unit.INSTANCE;
        }, c);
        // The reset dialog is composed after the column, in its own group keyed by whether it is
        // open.
        resetDialog(viewModel, confirmReset, c);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (cc, ignored) -> {
                content(viewModel, nav, (Composer) cc, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static void body(HostsViewModel viewModel, HostsUiState state, NavigationController nav, MutableState confirmReset,
            MutableState refused, Context context, Composer c) {
        Typography2 type = ThemeLocals.current(c).typography;
        // Keys 1 and 2 keep the two optional lines in separate groups, so one appearing does not
        // shift the other.
        line(state.progressMessage, type.bodyMedium, context, 1, c);
        line(state.statusMessage, type.bodyMedium, context, 2, c);
        RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER,
                (Function2) (rc, rch) -> {
                    Composer row = (Composer) rc;
                    ScreenWidgets.filledButton(APPLY, state.isLoaded(), () -> {
                        // The view model's current state is read at tap time, so a selection made
                        // since the last composition counts.
                        HostsUiState now = (HostsUiState) viewModel.state.getValue();
                        // With both sets empty there is nothing to apply: the count goes up and a
                        // toast shows instead.
                        if (now.selectedKeys.isEmpty() && now.modifiedKeys.isEmpty()) {
                            refused.setValue((Integer) refused.getValue() + 1);
                        } else {
                            HostsViewModelActions.applySelection(viewModel);
                        }
                        return Unit.INSTANCE;
                    }, row);
                    ScreenWidgets.textButton(context.getString(R.string.dns_reset_action), state.canReset(), () -> {
                        confirmReset.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, row);
                    return Unit.INSTANCE;
                }, c);
        HostsIniData catalog = state.hosts;
        // Each refused apply is a new group, so its toast shows once: "no services", or "no direct
        // services" when the catalog offers only direct ones.
        int refusals = (Integer) refused.getValue();
        c.startMovableGroup(KEY + 3, refusals);
        // No toast before the first refusal, or while there is no catalog.
        if (refusals > 0 && catalog != null) {
            (catalog.dnsServices.isEmpty() ? NO_DIRECT : NO_SERVICES).invoke(null, c, 0);
        }
        c.endMovableGroup();
        // Without a catalog there is either the error block with retry or nothing while loading.
        if (catalog == null) {
            c.startReplaceGroup(3);
            // Shown only when no load is running and there is an error or a detail message.
            if (state.progress == null && (state.loadError != null || state.detailMessage != null)) {
                line(state.detailMessage, type.titleSmall, context, 4, c);
                // A null loadError shows as empty text.
                ScreenWidgets.text(state.loadError == null ? "" : state.loadError, null, type.bodyMedium, c);
                ScreenWidgets.filledButton(RETRY, true, () -> {
                    viewModel.loadHosts();
                    return Unit.INSTANCE;
                }, c);
            }
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(5);
            // While the state is not loaded, the lists show but cannot be changed.
            boolean editable = state.isLoaded();
            SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
                // state.editCount is passed as the chosen preset index.
                presets(viewModel, catalog.dnsPresets, state.editCount, editable, context, type, (Composer) cc);
                return Unit.INSTANCE;
            }, c, 0, 3);
            SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
                services(viewModel, true, catalog.dnsServices, state.selectedKeys, editable, context, type, (Composer) cc);
                return Unit.INSTANCE;
            }, c, 0, 3);
            SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
                // The direct list's selection is state.modifiedKeys.
                services(viewModel, false, catalog.directServices, state.modifiedKeys, editable, context, type, (Composer) cc);
                return Unit.INSTANCE;
            }, c, 0, 3);
            c.endReplaceGroup();
        }
        // The system hosts file: what the module lays over it, and its editor.
        SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
            Composer card = (Composer) cc;
            new ActionSlotRenderer(5).invoke(scope, card, 0);
            ScreenWidgets.textButton(context.getString(R.string.dns_edit_hosts), true, () -> {
                nav.navigate(Types.HOSTS_EDITOR_ROUTE);
                return Unit.INSTANCE;
            }, card);
            return Unit.INSTANCE;
        }, c, 0, 3);
    }

    /** The preset list: a radio row per preset name, the chosen one selected. */
    private static void presets(HostsViewModel viewModel, List presets, int chosen, boolean editable, Context context,
            Typography2 type, Composer c) {
        ScreenWidgets.text(context.getString(R.string.dns_presets_title), null, type.titleMedium, c);
        for (int i = 0; i < presets.size(); i++) {
            int index = i;
            // Rows are keyed by index, so presets are told apart by position.
            c.startMovableGroup(KEY + 1, index);
            ActionFunction choose = () -> {
                HostsViewModelActions.selectPreset(viewModel, index);
                return Unit.INSTANCE;
            };
            // The whole row is the selectable target; a tap selects this index.
            Modifier row = Clickables.selectable(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), index == chosen, editable,
                    null, choose);
            RowLayout.row(row, Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER, (Function2) (rc, rch) -> {
                Composer inner = (Composer) rc;
                SelectionControls.RadioButton(index == chosen, null, null, editable, inner, 0, 4);
                ScreenWidgets.text(String.valueOf(presets.get(index)), null, type.bodyLarge, inner);
                return Unit.INSTANCE;
            }, c);
            c.endMovableGroup();
        }
    }

    /**
     * A service list (DNS services when dns, else direct services): its title and how many are
     * selected, the "All" row (FilterUpdater: mode 0 DNS, 1 direct), then a checkbox row per service
     * with its name and how many domains or entries it has.
     */
    private static void services(HostsViewModel viewModel, boolean dns, List services, Set selected, boolean editable,
            Context context, Typography2 type, Composer c) {
        ScreenWidgets.text(context.getString(dns ? R.string.dns_services_title : R.string.dns_direct_title), null, type.titleMedium, c);
        int count = 0;
        for (Object service : services) {
            // Only the names of listed services are counted, so extra keys in the set do not raise
            // the count.
            if (selected.contains(name(service))) {
                count++;
            }
        }
        ScreenWidgets.text(context.getString(R.string.dns_selected_count, count, services.size()), null, type.bodySmall, c);
        // An empty list is never "all", and its All row is disabled.
        boolean all = !services.isEmpty() && count == services.size();
        checkRow(context.getString(R.string.dns_select_all), null, all, editable && !services.isEmpty(),
                new FilterUpdater(viewModel, dns ? 0 : 1), type, c);
        for (Object service : services) {
            String name = name(service);
            // Keyed by service name, so a reordered list keeps each row with its service.
            c.startMovableGroup(KEY + 2, name);
            // The dns flag decides the cast: DNS services count domains, direct ones entries.
            String detail = dns
                    ? context.getString(R.string.dns_service_domains, ((DnsService) service).domains.size())
                    : context.getString(R.string.dns_direct_entries, ((DirectService) service).entries.size());
            LambdaFunction toggle = checked -> {
                if (dns) {
                    HostsViewModelActions.setDnsService(viewModel, name, (Boolean) checked);
                } else {
                    HostsViewModelActions.setDirectService(viewModel, name, (Boolean) checked);
                }
                return Unit.INSTANCE;
            };
            checkRow(name, detail, selected.contains(name), editable, toggle, type, c);
            c.endMovableGroup();
        }
    }

    private static String name(Object service) {
        // Anything that is not a DnsService is taken as a DirectService.
        return service instanceof DnsService ? ((DnsService) service).name : ((DirectService) service).name;
    }

    /** A row toggled by a tap anywhere on it: the checkbox, the label and its detail line. */
    private static void checkRow(String label, String detail, boolean checked, boolean enabled, LambdaFunction onChange,
            Typography2 type, Composer c) {
        // The row toggles as a whole; onChange receives the new checked value as a Boolean.
        Modifier row = Clickables.toggleable(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), checked, enabled, null, onChange);
        RowLayout.row(row, Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER, (Function2) (rc, rch) -> {
            Composer inner = (Composer) rc;
            SelectionControls.Checkbox(checked, null, null, enabled, inner, 0, 4);
            // The text column takes the width left after the checkbox.
            ColumnLayout.column(new WeightModifier(1.0f, true), Arrangement.TOP, HorizontalAlignment.START, (Function2) (cc, cch) -> {
                Composer col = (Composer) cc;
                ScreenWidgets.text(label, null, type.bodyLarge, col);
                if (detail != null) {
                    ScreenWidgets.text(detail, null, type.bodySmall, col);
                }
                return Unit.INSTANCE;
            }, inner);
            return Unit.INSTANCE;
        }, c);
    }

    /** A line of the message in its own group (nothing when there is none). */
    private static void line(ErrorMessage message, TypeStyle style, Context context, int key, Composer c) {
        // The group opens even with no message, so the slot structure stays the same.
        c.startReplaceGroup(key);
        if (message != null) {
            ScreenWidgets.text(message.resolve(context), null, style, c);
        }
        c.endReplaceGroup();
    }

    /** The reset confirm: Reset DNS runs the reset, Cancel or a dismiss only closes it. */
    private static void resetDialog(HostsViewModel viewModel, MutableState confirmReset, Composer c) {
        boolean open = (Boolean) confirmReset.getValue();
        // Keyed by open, so closing drops the dialog's group and reopening starts afresh.
        c.startReplaceGroup(open ? 1 : 0);
        if (open) {
            ActionFunction dismiss = () -> {
                confirmReset.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            // The reset runner is also given the confirm state.
            ActionFunction reset = new ActionRunner(viewModel, 15, confirmReset);
            // The strings are resolved here, outside the slot lambdas.
            String title = ResourceStrings.get(R.string.dns_reset_title, c);
            String text = ResourceStrings.get(R.string.dns_reset_body, c);
            Function2 confirmButton = (bc, bch) -> {
                ScreenWidgets.textButton(RESET, true, reset, (Composer) bc);
                return Unit.INSTANCE;
            };
            Function2 dismissButton = (bc, bch) -> {
                ScreenWidgets.textButton(CANCEL, true, dismiss, (Composer) bc);
                return Unit.INSTANCE;
            };
            Function2 titleContent = (tc, tch) -> {
                ScreenWidgets.text(title, null, null, (Composer) tc);
                return Unit.INSTANCE;
            };
            Function2 textContent = (tc, tch) -> {
                ScreenWidgets.text(text, null, null, (Composer) tc);
                return Unit.INSTANCE;
            };
            // Defaults: modifier, icon, shape, the four colours and the properties.
            int defaults = 4 | 16 | 128 | 256 | 512 | 1024 | 2048 | 4096;
            // The mask adds up to 8084; bits 1, 2, 8, 32 and 64 stay clear, so those arguments are
            // used as passed.
            MaterialWidgets.alertDialog(dismiss, confirmButton, null, dismissButton, null, titleContent, textContent, null,
                    0L, 0L, 0L, 0L, null, c, 0, defaults);
        }
        c.endReplaceGroup();
    }
}
