/*
 * Builds the control screen from the view model's ControlUiState: content collects the state flow,
 * starts the one-time refresh effect, lays out a scrolling column of sections, then adds the open
 * dialog and any one-shot message. Every button, switch and dialog action calls back into the view
 * model, whether through a numbered ControlViewModelAction or ActionRunner, runServiceAction,
 * startUpdateCheck or a launched tethering coroutine. Conditional parts sit in replace groups with
 * fixed keys, so each branch of an if keeps its own place in the composition. Small helpers map
 * status and result states to string resources and turn /proc/uptime into an uptime text.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zapret2.app.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The control screen: the service card (status, process details, start / stop / restart and the
 * run switch), the environment section (ControlScreenContent's slots: module state and version,
 * root / module / NFQUEUE chips), the tethering switch, the QUIC banner, the module actions (full
 * rollback, data purge) and the update check; the open dialog of the view model (error, update
 * with its install and progress, rollback and purge confirm and result); one-shot messages as
 * toasts. Opening it probes the environment and reads the status.
 */
public final class ControlScreen {
    /**
     * Base key for the screen's restart group; buttonContent also offsets its content-holder keys
     * from it.
     */
    private static final int KEY = 0x43744c53;

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private ControlScreen() {
    }

    /**
     * The restart group opened here must be closed by endRestartGroup before returning, and the
     * order inside stays fixed: collect state, launch the effect, lay out the column, then the
     * dialog and the message.
     */
    public static void content(ControlViewModel viewModel, NavigationController nav, Composer c, int changed) {
        c.startRestartGroup(KEY);
        // The state is read through collectAsState, so every emission of uiState recomposes this
        // function with the new value.
        ControlUiState state = (ControlUiState) FlowStates.collectAsState(viewModel.uiState, c).getValue();
        // Once per view model: the environment probe, then the first status read.
        Effects.launchedEffect(viewModel, new ControlViewModelRefreshAction(viewModel, null, 0), c);
        Modifier page = Scrolling.verticalScroll(SizeModifiers.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), 16.0f),
                Scrolling.rememberScrollState(c), true);
        // Every section is composed inside this one column, so the 12 dp spacing applies between
        // all of them, the QUIC banner included.
        ColumnLayout.column(page, Arrangement.spacedBy(12.0f), HorizontalAlignment.START, (Function2) (cc, ch) -> {
            body(viewModel, state, (Composer) cc);
            return Unit.INSTANCE;
        }, c);
        // The dialog and the message are composed after the column but inside the same restart
        // group, so they recompose with the same state snapshot.
        dialog(viewModel, state, c);
        message(viewModel, state, c);
        RecomposeScope scope = c.endRestartGroup();
        // endRestartGroup returns null when nothing read in the group can invalidate it; otherwise
        // the update block re-runs content with the same view model and navigation, passing
        // changed with its low bit set through UiHelpers.mixBits.
        if (scope != null) {
            scope.updateBlock = (Function2) (cc, ignored) -> {
                content(viewModel, nav, (Composer) cc, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static void body(ControlViewModel viewModel, ControlUiState state, Composer c) {
        ThemeValues theme = ThemeLocals.current(c);
        // Both branches open and close a replace group with its own key (1 or 2), so the slots of
        // the following cards keep their positions whether or not the banner shows.
        if (state.showQuicBanner) {
            c.startReplaceGroup(1);
            quicBanner(viewModel, theme, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            c.endReplaceGroup();
        }
        // The service, settings and actions cards are separate section cards; the environment
        // section between them is composed directly by ControlScreenContent.
        SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
            serviceCard(viewModel, state, theme, (Composer) cc);
            return Unit.INSTANCE;
        }, c, 0, 3);
        // The environment section: its title, then a card with the chips, module state and version.
        new ControlScreenContent(state, true, 0).invoke(ColumnScope.INSTANCE, c, 0);
        SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
            settingsCard(viewModel, state, (Composer) cc);
            return Unit.INSTANCE;
        }, c, 0, 3);
        SharedFactories.sectionCard(null, null, (Function3) (scope, cc, ch) -> {
            actionsCard(viewModel, state, theme, (Composer) cc);
            return Unit.INSTANCE;
        }, c, 0, 3);
    }

    private static void serviceCard(ControlViewModel viewModel, ControlUiState state, ThemeValues theme, Composer c) {
        RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.SPACE_BETWEEN, VerticalAlignment.CENTER,
                (Function2) (rc, rch) -> {
                    Composer row = (Composer) rc;
                    ScreenWidgets.text(ResourceStrings.get(R.string.control_service, row), null, theme.typography.titleMedium, row);
                    // The status row pairs the fixed service label with the resource that
                    // statusText picks for the current availability.
                    ScreenWidgets.text(ResourceStrings.get(statusText(state.status), row), null, theme.typography.titleMedium, row);
                    return Unit.INSTANCE;
                }, c);
        ProcessStats stats = state.processStats;
        // Process details appear only when a pid is known and non-empty; a null or empty pid hides
        // the pid, memory, threads, uptime and rule rows together.
        boolean hasProcess = stats.pid != null && stats.pid.length() > 0;
        if (hasProcess) {
            c.startReplaceGroup(3);
            labeled(R.string.control_pid, stats.pid, c);
            labeled(R.string.control_memory, stats.memory, c);
            labeled(R.string.control_threads, stats.threads, c);
            ServiceUptime start = state.serviceUptime;
            // Uptime is null when there is no start time or /proc/uptime can't be read or parsed,
            // and its row is then skipped.
            String uptime = start == null ? null : uptimeText(start.value);
            if (uptime != null) {
                labeled(R.string.control_uptime, uptime, c);
            }
            // The NFQUEUE rule count is shown whenever a process is, even when it is zero.
            labeled(R.string.control_nfqueue_rules, Integer.toString(state.nfqueueRulesCount), c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(4);
            c.endReplaceGroup();
        }
        // All three service buttons need both a ready module and root access; without either they
        // stay disabled whatever the running state.
        boolean moduleReady = state.isModuleReady() && state.hasRootAccess;
        RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER,
                (Function2) (rc, rch) -> {
                    Composer row = (Composer) rc;
                    // Start is enabled only while not running, while Stop and Restart follow
                    // canStopService, so a service that can be stopped but is not marked running
                    // can still be stopped.
                    ScreenWidgets.filledButton(ResourceStrings.get(R.string.control_start, row), moduleReady && !state.isRunning,
                            () -> {
                                viewModel.runServiceAction(R.string.control_start_failed, ServiceAction.START);
                                return Unit.INSTANCE;
                            }, row);
                    ScreenWidgets.textButton(ResourceStrings.get(R.string.control_stop, row), moduleReady && state.canStopService,
                            () -> {
                                viewModel.runServiceAction(R.string.control_stop_failed, ServiceAction.STOP);
                                return Unit.INSTANCE;
                            }, row);
                    ScreenWidgets.textButton(ResourceStrings.get(R.string.control_restart, row), moduleReady && state.canStopService,
                            () -> {
                                viewModel.runServiceAction(R.string.control_restart_failed, ServiceAction.RESTART);
                                return Unit.INSTANCE;
                            }, row);
                    return Unit.INSTANCE;
                }, c);
        // The switch reads as on when the service is running or can be stopped. The checked value
        // it reports is dropped, and action 3 runs for both directions.
        switchRow(ResourceStrings.get(R.string.control_service_switch, c), null, state.isRunning || state.canStopService,
                state.canToggleService(), checked -> new ControlViewModelAction(viewModel, 3).invoke(), c);
    }

    private static void settingsCard(ControlViewModel viewModel, ControlUiState state, Composer c) {
        // Tethering can be edited only when the runtime settings were actually read from the
        // module, the module is ready, and no toggle or settings save is in progress.
        boolean editable = state.hasAuthoritativeRuntimeSettings && state.isModuleReady() && !state.isToggling && !state.isSavingSettings;
        switchRow(ResourceStrings.get(R.string.control_tethering, c), ResourceStrings.get(R.string.control_tethering_body, c),
                state.tethering, editable, checked -> {
                    // A running service is restarted so that it picks the setting up.
                    boolean restart = state.isRunning || state.canStopService;
                    // The Switch callback hands over a boxed Boolean, which is unboxed here.
                    boolean enable = (Boolean) checked;
                    // The write runs in the view model's scope, so it is not cancelled when this
                    // composition leaves. restart is taken from the state of the composition where
                    // the click happened.
                    Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            (Function2) (scope, continuation) -> new TetheringToggleLambda(viewModel, enable, restart, null).invoke(continuation), 3);
                    return Unit.INSTANCE;
                }, c);
    }

    private static void actionsCard(ControlViewModel viewModel, ControlUiState state, ThemeValues theme, Composer c) {
        ScreenWidgets.text(ResourceStrings.get(R.string.control_module_actions, c), null, theme.typography.titleSmall, c);
        String running = null;
        // The rollback check comes first, so when a rollback and a purge are both in progress only
        // the rollback line shows.
        if (state.fullRollback instanceof RollbackInProgress) {
            running = ResourceStrings.get(R.string.control_full_rollback_running, c);
        } else if (state.modulePurge instanceof PurgeInProgress) {
            running = ResourceStrings.get(R.string.control_purge_running, c);
        }
        if (running != null) {
            c.startReplaceGroup(1);
            ScreenWidgets.text(running, null, theme.typography.bodyMedium, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            c.endReplaceGroup();
        }
        RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.spacedBy(8.0f), VerticalAlignment.CENTER,
                (Function2) (rc, rch) -> {
                    Composer row = (Composer) rc;
                    // Both module actions are disabled while any dialog is pending, so a second
                    // confirm can't open on top of another dialog.
                    ScreenWidgets.textButton(buttonContent(13),
                            state.isReadyForModuleAction() && state.pendingDialog == null, new ControlViewModelAction(viewModel, 4), row);
                    ScreenWidgets.textButton(buttonContent(9),
                            state.canPurgeModule() && state.pendingDialog == null, new ControlViewModelAction(viewModel, 5), row);
                    return Unit.INSTANCE;
                }, c);
        // The update check is disabled while a check runs and while an update installs.
        ScreenWidgets.textButton(ResourceStrings.get(R.string.control_check_updates, c), !state.isCheckingForUpdates && !state.isUpdating,
                () -> {
                    // The pending dialog is read from uiState at click time rather than from the
                    // state captured in this composition.
                    viewModel.startUpdateCheck(true, viewModel.uiState.getValue().pendingDialog);
                    return Unit.INSTANCE;
                }, c);
    }

    private static void quicBanner(ControlViewModel viewModel, ThemeValues theme, Composer c) {
        SurfaceWidgets.Surface(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), theme.shapes.cardShape,
                theme.colors.tertiaryContainer, theme.colors.onTertiaryContainer, 0.0f, 0.0f, null, (Function2) (sc, sch) -> {
                    Composer inner = (Composer) sc;
                    ColumnLayout.column(SizeModifiers.padding(EmptyModifier.INSTANCE, 16.0f), Arrangement.spacedBy(8.0f),
                            HorizontalAlignment.START, (Function2) (cc, cch) -> {
                                Composer col = (Composer) cc;
                                ScreenWidgets.text(ResourceStrings.get(R.string.control_quic_banner, col), null, theme.typography.bodyMedium, col);
                                ScreenWidgets.textButton(ResourceStrings.get(R.string.control_quic_banner_dismiss, col), true,
                                        new ControlViewModelAction(viewModel, 2), col);
                                return Unit.INSTANCE;
                            }, inner);
                    return Unit.INSTANCE;
                }, c, 0, 0);
    }

    /** The open dialog, if any: confirm dialogs run their operation, the others only close. */
    private static void dialog(ControlViewModel viewModel, ControlUiState state, Composer c) {
        OperationType kind = state.pendingDialog;
        // Each dialog kind gets its own group key, 0 for none and 1 plus the ordinal otherwise (an
        // ordinal of 3 gives key 4), so switching between dialogs doesn't reuse slots of a
        // different kind.
        c.startReplaceGroup(kind == null ? 0 : 1 + kind.ordinal());
        if (kind != null) {
            ActionFunction dismiss = new ControlViewModelAction(viewModel, 7);
            String title;
            String text;
            // The update's Install is a label; the other buttons show the first commit's contents
            // (ComposeContentLambda): Close, the confirm actions in the error colour, Cancel.
            String confirm = null;
            int confirmContent = 10;
            int cancelContent = 15;
            // onConfirm defaults to dismiss, so the error and result dialogs' single button only
            // closes the dialog.
            ActionFunction onConfirm = dismiss;
            // A dialog that isn't cancellable gets no dismiss button; only the update and the two
            // confirm dialogs set it.
            boolean cancellable = false;
            boolean enabled = true;
            switch (kind) {
                case UPDATE: {
                    // While updating, the text is the resolved stage plus the rounded percent: a
                    // progress of 0.425 gives Math.round(42.5) = 43, so "Downloading 43%"; with a
                    // null stage the text starts with an empty string, giving " 43%". A missing
                    // release formats the title with an empty tag.
                    UpdateRelease release = state.updateRelease;
                    title = StringResources.formatString(R.string.control_update_available,
                            new Object[]{release == null ? "" : release.tag}, c);
                    // While the update runs: its stage and how much of it is done.
                    text = !state.isUpdating ? null : (state.updateStatus == null ? "" : state.updateStatus.resolve(StringResources.resources(c)))
                            + " " + Math.round(state.updateProgress * 100.0f) + "%";
                    confirm = ResourceStrings.get(R.string.action_install, c);
                    // Install hands the release to ActionRunner even when it is null.
                    onConfirm = new ActionRunner(viewModel, 11, release);
                    cancellable = true;
                    // enabled feeds buttonsEnabled, which covers Cancel as well, so while the
                    // update runs neither button reacts.
                    enabled = !state.isUpdating;
                    break;
                }
                case ERROR: {
                    ErrorInfo error = state.errorDialog;
                    title = ResourceStrings.get(R.string.control_error_title, c);
                    // A missing error record leaves text null, and the dialog then has no text
                    // slot.
                    text = error == null ? null : error.message.resolve(StringResources.resources(c));
                    break;
                }
                case FULL_ROLLBACK_CONFIRM:
                    title = ResourceStrings.get(R.string.control_full_rollback_title, c);
                    text = ResourceStrings.get(R.string.control_full_rollback_body, c);
                    confirmContent = 14;
                    onConfirm = new ControlViewModelAction(viewModel, 12);
                    cancellable = true;
                    break;
                case FULL_ROLLBACK_RESULT:
                    // A missing or non-result rollback state falls back to the failed title, and
                    // resultText then returns null.
                    title = ResourceStrings.get(rollbackTitle(state.fullRollback), c);
                    text = resultText(state.fullRollback, c);
                    confirmContent = 12;
                    break;
                case MODULE_PURGE_CONFIRM:
                    title = ResourceStrings.get(R.string.control_purge_title, c);
                    text = ResourceStrings.get(R.string.control_purge_body, c);
                    confirmContent = 17;
                    cancelContent = 18;
                    onConfirm = new ControlViewModelAction(viewModel, 6);
                    cancellable = true;
                    break;
                // Any kind not matched above is shown as the purge result.
                default:
                    title = ResourceStrings.get(purgeTitle(state.modulePurge), c);
                    text = resultText(state.modulePurge, c);
                    confirmContent = 16;
                    break;
            }
            // These copies exist because Java lambdas may capture only effectively final locals,
            // and onConfirm, confirm and enabled are reassigned in the switch.
            String confirmLabel = confirm;
            ActionFunction confirmAction = onConfirm;
            boolean buttonsEnabled = enabled;
            Function3 confirmSlot = buttonContent(confirmContent);
            Function3 cancelSlot = buttonContent(cancelContent);
            Function2 confirmButton = (bc, bch) -> {
                // Only the update dialog sets a text label; every other dialog shows its confirm
                // button through the buttonContent slot.
                if (confirmLabel != null) {
                    ScreenWidgets.textButton(confirmLabel, buttonsEnabled, confirmAction, (Composer) bc);
                } else {
                    ScreenWidgets.textButton(confirmSlot, buttonsEnabled, confirmAction, (Composer) bc);
                }
                return Unit.INSTANCE;
            };
            // A null dismiss button tells alertDialog to draw none.
            Function2 dismissButton = !cancellable ? null : (Function2) (bc, bch) -> {
                ScreenWidgets.textButton(cancelSlot, buttonsEnabled, dismiss, (Composer) bc);
                return Unit.INSTANCE;
            };
            Function2 titleContent = (tc, tch) -> {
                ScreenWidgets.text(title, null, null, (Composer) tc);
                return Unit.INSTANCE;
            };
            // A null text means no text slot at all, not an empty one.
            Function2 textContent = text == null ? null : (Function2) (tc, tch) -> {
                ScreenWidgets.text(text, null, null, (Composer) tc);
                return Unit.INSTANCE;
            };
            // Defaults: modifier, icon, shape, the four colours and the properties.
            int defaults = 4 | 16 | 128 | 256 | 512 | 1024 | 2048 | 4096 | (dismissButton == null ? 8 : 0) | (textContent == null ? 64 : 0);
            // dismiss is passed as the dialog's first argument and is also the cancel button's
            // action. The defaults mask additionally marks the null dismiss and text slots as
            // defaults.
            MaterialWidgets.alertDialog(dismiss, confirmButton, null, dismissButton, null, titleContent, textContent, null,
                    0L, 0L, 0L, 0L, null, c, 0, defaults);
        }
        // The group opened at the start is closed on both paths, including when no dialog is open.
        c.endReplaceGroup();
    }

    /** A button content of the first commit's ComposeContentLambda, in its own restart group. */
    private static Function3 buttonContent(int variant) {
        // Each variant gets a distinct holder key, KEY + 256 + variant, so variant 13 uses KEY +
        // 269.
        return new ComposableLambdaHolder(KEY + 0x100 + variant, false, new ComposeContentLambda(variant));
    }

    /** A one-shot message of the view model, shown as a toast and then cleared. */
    private static void message(ControlViewModel viewModel, ControlUiState state, Composer c) {
        ErrorMessage message = state.message;
        // With no message, nothing is composed and no effect is started.
        if (message == null) {
            return;
        }
        Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // The effect is keyed on the message object, so one message gives one toast; action 9 runs
        // right after the toast is shown.
        Effects.launchedEffect(message, (Function2) (scope, continuation) -> {
            Toast.makeText(context, message.resolve(context), Toast.LENGTH_SHORT).show();
            new ControlViewModelAction(viewModel, 9).invoke();
            return Unit.INSTANCE;
        }, c);
    }

    private static void labeled(int label, String value, Composer c) {
        // A null or empty value is shown as an em dash instead of a blank.
        UiFunctions.labeledValue(ResourceStrings.get(label, c), value == null || value.isEmpty() ? "—" : value, null, null, null,
                false, c, 0, 4 | 8 | 16 | 32);
    }

    private static void switchRow(String label, String body, boolean checked, boolean enabled, LambdaFunction onChange, Composer c) {
        ThemeValues theme = ThemeLocals.current(c);
        RowLayout.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.spacedBy(12.0f), VerticalAlignment.CENTER,
                (Function2) (rc, rch) -> {
                    Composer row = (Composer) rc;
                    // The weighted column takes the width the switch leaves free, which keeps the
                    // switch at the row's end.
                    ColumnLayout.column(new WeightModifier(1.0f, true), Arrangement.TOP, HorizontalAlignment.START, (Function2) (cc, cch) -> {
                        Composer col = (Composer) cc;
                        ScreenWidgets.text(label, null, theme.typography.bodyLarge, col);
                        if (body != null) {
                            ScreenWidgets.text(body, null, theme.typography.bodySmall, col);
                        }
                        return Unit.INSTANCE;
                    }, row);
                    SelectionControls.Switch(checked, onChange, null, enabled, row, 0, 4);
                    return Unit.INSTANCE;
                }, c);
    }

    /**
     * Each listed availability maps to its own status string, and any other value falls back to
     * the generic unavailable text.
     */
    private static int statusText(ControlAvailability status) {
        switch (status) {
            case CHECKING:
                return R.string.control_status_checking;
            case RUNNING:
                return R.string.control_status_running;
            case DEGRADED:
                return R.string.control_status_degraded;
            case STOPPED:
                return R.string.control_status_stopped;
            case NOT_INSTALLED:
                return R.string.control_status_not_installed;
            case REBOOT_REQUIRED:
                return R.string.control_status_reboot_required;
            case MODULE_NOT_READY:
                return R.string.control_status_module_not_ready;
            case LIFECYCLE_BUSY:
                return R.string.control_service_lifecycle_busy;
            case ROOT_DENIED:
                return R.string.control_status_root_denied;
            case ROOT_MANAGER_UNAVAILABLE:
                return R.string.control_status_root_manager_unavailable;
            case ROOT_OPERATION_BUSY:
                return R.string.control_status_root_busy;
            case ROOT_SHELL_FAILED:
                return R.string.control_status_root_shell_failed;
            case ROOT_TIMEOUT:
                return R.string.control_status_root_timeout;
            default:
                return R.string.control_status_unavailable;
        }
    }

    private static int rollbackTitle(RollbackState state) {
        // Idle and in-progress states aren't results, so they get the failed title.
        if (!(state instanceof RollbackResult)) {
            return R.string.control_full_rollback_failed;
        }
        switch (((RollbackResult) state).outcome) {
            case COMPLETED:
                return R.string.control_full_rollback_done;
            case COMPLETED_WITH_WARNINGS:
                return R.string.control_full_rollback_warnings;
            case BLOCKED:
                return R.string.control_full_rollback_blocked;
            default:
                return R.string.control_full_rollback_failed;
        }
    }

    private static int purgeTitle(PurgeState state) {
        if (!(state instanceof PurgeResult)) {
            return R.string.control_purge_failed;
        }
        // Only COMPLETED and BLOCKED have their own purge titles; every other outcome reads as
        // failed.
        switch (((PurgeResult) state).outcome) {
            case COMPLETED:
                return R.string.control_purge_done;
            case BLOCKED:
                return R.string.control_purge_blocked;
            default:
                return R.string.control_purge_failed;
        }
    }

    /** The result's notes (reboot needed, removal at the next boot) and its diagnostic, one a line. */
    private static String resultText(Object result, Composer c) {
        StringBuilder text = new StringBuilder();
        boolean reboot = false;
        String diagnostic = null;
        // Notes come in a fixed order: the purge's removal-fence note, the reboot note on a new
        // line, then the diagnostic after a blank line. A fence, a reboot and the diagnostic "x"
        // give "fence\nreboot\n\nx".
        if (result instanceof RollbackResult) {
            reboot = ((RollbackResult) result).rebootRequired;
            diagnostic = ((RollbackResult) result).diagnostic;
        } else if (result instanceof PurgeResult) {
            PurgeResult purge = (PurgeResult) result;
            reboot = purge.rebootRequired;
            diagnostic = purge.diagnostic;
            if (purge.removalFence) {
                text.append(ResourceStrings.get(R.string.control_purge_removal_fence, c));
            }
        }
        if (reboot) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(ResourceStrings.get(R.string.control_reboot_required, c));
        }
        // An empty diagnostic is treated like a missing one.
        if (diagnostic != null && !diagnostic.isEmpty()) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(diagnostic);
        }
        // Returning null rather than "" makes the result dialog drop its text slot.
        return text.length() == 0 ? null : text.toString();
    }

    /** How long ago the process started (its start in ms since boot), read against /proc/uptime. */
    private static String uptimeText(long startMs) {
        long nowMs;
        // The first field of /proc/uptime is the number of seconds since boot with a fraction;
        // "12345.67 ..." becomes 12345670 ms.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/uptime"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            int space = line.indexOf(' ');
            nowMs = (long) (Double.parseDouble(space < 0 ? line : line.substring(0, space)) * 1000.0);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        // A start time later than the current uptime is clamped to zero seconds.
        long seconds = Math.max(0L, (nowMs - startMs) / 1000L);
        long days = seconds / 86400L;
        long hours = seconds / 3600L % 24L;
        long minutes = seconds / 60L % 60L;
        // 90061 s gives "1d 1h 1m", 3725 s gives "1h 2m", and 125 s gives "2m 5s"; seconds are
        // shown only when the uptime is under an hour.
        if (days > 0) {
            return days + "d " + hours + "h " + minutes + "m";
        }
        return hours > 0 ? hours + "h " + minutes + "m" : minutes + "m " + seconds % 60L + "s";
    }
}
