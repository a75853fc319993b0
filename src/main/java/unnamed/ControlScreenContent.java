/*
 * Renders the environment section of the control screen as one callable class whose index field
 * picks one of three composable bodies. Index 0 draws a section title and a card whose content is
 * a new instance with index 1. Index 1 builds the card body (chip row, module state, version,
 * removal note and diagnostic) and nests an index 2 instance that draws the status chips. All
 * three read the same ControlUiState, passed down unchanged, while the boolean field means
 * something different at each level. Each body returns Unit, and skips its work when the composer
 * reports nothing changed.
 */
package unnamed;

import kotlin.Unit;

import com.zapret2.app.R;

import java.util.Set;

public final class ControlScreenContent implements SlotContent {
    /**
     * Selects the body invoke runs: 0 for the section, 1 for the card body, and any other value
     * for the chip row.
     */
    public final int index;

    public final ControlUiState stateHolder;
    /**
     * For index 0 and 1 this drives the animated visibility of the chip row; for the row body it
     * holds whether status is CHECKING, and when true every chip gets null instead of a value.
     */
    public final boolean isCompact;

    public ControlScreenContent(ControlUiState stateHolder, boolean isCompact, int index) {
        this.index = index;
        this.stateHolder = stateHolder;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        boolean isCompact = this.isCompact;
        Unit unit = Unit.INSTANCE;
        ControlUiState state = this.stateHolder;
        switch (this.index) {
            case 0: {
                ColumnScope section = (ColumnScope) arg0;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                section.getClass();
                // The body runs only when the composer decides it must, from the low bit of
                // $changed and a masked comparison; otherwise the whole group is skipped and the
                // previous output stays.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    LayoutHelpers.sectionTitle(ResourceHelpers.stringResource(R.string.control_environment, $composer), null, $composer, 0);
                    // The card content is a remembered composable lambda wrapping an index 1
                    // instance with the same state and flag.
                    SharedFactories.sectionCard(null, null, RuntimeSupport.composableLambda(-1786032724, new ControlScreenContent(state, isCompact, 1), $composer), $composer, 384, 3);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScope column = (ColumnScope) arg0;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                column.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    ControlAvailability checkPhase = state.status;
                    boolean removalPending = state.moduleRemovalPending;
                    // Passed as the flag of the index 2 instance, so the chips show no values
                    // while a check is running.
                    boolean checking = checkPhase == ControlAvailability.CHECKING;
                    ComposableLambdaHolder statusContent = RuntimeSupport.composableLambda(-1166729685, new ControlScreenContent(state, checking, 2), $composer);
                    // The chip row is shown or hidden according to this instance's flag, not
                    // according to the checking state.
                    CoreFunctions.animatedVisibility(this.isCompact, null, statusContent, $composer, 384, 2);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Helpers.spacer($composer, SizeModifiers.height(modifier, 8.0F));
                    String stateLabel = ResourceHelpers.stringResource(R.string.control_module_state, $composer);
                    Set errorMessages = ControlStateMappers.ERROR_MESSAGE_IDS;
                    ModuleInstallState moduleState = state.moduleInstallState;
                    ModuleMutationState lifecycleState = state.moduleMutationState;
                    // The label is chosen by priority: a running mutation, then a blocked
                    // mutation, then a pending removal, then a pending module package, and only
                    // then the installed state. Example: mutation IN_PROGRESS with removalPending
                    // true still shows the busy text.
                    int stateText;
                    if (lifecycleState == ModuleMutationState.IN_PROGRESS) {
                        stateText = R.string.control_service_lifecycle_busy;
                    } else if (lifecycleState == ModuleMutationState.BLOCKED) {
                        stateText = R.string.control_module_state_lifecycle_blocked;
                    } else if (!removalPending) {
                        PendingModuleState pendingInstall = state.pendingModuleState;
                        PendingModuleState ready = PendingModuleState.READY;
                        // A READY pending package over a MISSING module reads as an install
                        // awaiting reboot; over any other installed state it reads as an update
                        // awaiting reboot.
                        if (pendingInstall == ready && moduleState == ModuleInstallState.MISSING) {
                            stateText = R.string.control_module_state_installed_reboot;
                        } else if (pendingInstall == ready) {
                            stateText = R.string.control_module_state_update_reboot;
                        } else if (pendingInstall == PendingModuleState.PARTIAL) {
                            stateText = R.string.control_module_state_pending_partial;
                        } else if (pendingInstall == PendingModuleState.UNSUPPORTED_ABI) {
                            stateText = R.string.control_module_state_pending_unsupported_abi;
                        } else if (pendingInstall == PendingModuleState.UNREADABLE) {
                            stateText = R.string.control_module_state_pending_unreadable;
                        } else {
                            // Mapping is by ordinal, so the order of the ModuleInstallState
                            // constants must stay in step with these eight cases; an ordinal above
                            // 7 reaches ErrorReporter.unreachable and the body returns null.
                            switch (moduleState.ordinal()) {
                                case 0:
                                    stateText = R.string.control_module_state_unknown;
                                    break;
                                case 1:
                                    stateText = R.string.control_module_state_missing;
                                    break;
                                case 2:
                                    stateText = R.string.control_module_state_ready;
                                    break;
                                case 3:
                                    stateText = R.string.control_module_state_disabled;
                                    break;
                                case 4:
                                    stateText = R.string.control_module_state_removal_pending;
                                    break;
                                case 5:
                                    stateText = R.string.control_module_state_partial;
                                    break;
                                case 6:
                                    stateText = R.string.control_module_state_unsupported_abi;
                                    break;
                                case 7:
                                    stateText = R.string.control_module_state_unreadable;
                                    break;
                                default:
                                    ErrorReporter.unreachable();
                                    return null;
                            }
                        }
                    } else {
                        // A pending removal outranks the pending package and the installed state,
                        // but not an active or blocked mutation.
                        stateText = R.string.control_module_state_removal_pending;
                    }
                    UiFunctions.labeledValue(stateLabel, ResourceHelpers.stringResource(stateText, $composer), null, null, null, false, $composer, 0, 252);
                    Helpers.spacer($composer, SizeModifiers.height(modifier, 8.0F));
                    String versionLabel = ResourceHelpers.stringResource(R.string.control_module_version, $composer);
                    // The fallback lookup is a composable call made on only one branch, so it sits
                    // inside its own replace group.
                    $composer.startReplaceGroup(1609524386);
                    String moduleVersion = state.moduleVersion;
                    // A zero-length version shows the not-available string instead of a blank
                    // value.
                    String versionText = moduleVersion.length() == 0 ? ResourceHelpers.stringResource(R.string.control_not_available, $composer) : moduleVersion;
                    $composer.endGroup(false);
                    UiFunctions.labeledValue(versionLabel, versionText, null, null, null, false, $composer, 0, 252);
                    // Both branches open and close a replace group with distinct keys, even the
                    // empty one, so the composer can tell the two layouts apart when
                    // removalPending flips.
                    if (removalPending) {
                        $composer.startReplaceGroup(-1644136413);
                        Helpers.spacer($composer, SizeModifiers.height(modifier, 8.0F));
                        String removalBody = ResourceHelpers.stringResource(R.string.control_module_removal_pending_body, $composer);
                        TypeStyle style = ((ThemeValues) $composer.consume(ThemeLocals.THEME)).typography.bodyMedium;
                        long color = ((ThemeValues) $composer.consume(ThemeLocals.THEME)).colors.mutedContent;
                        // The semantics lambda is created once, when the composer returns its
                        // EMPTY sentinel, and stored so later recompositions reuse the same
                        // instance.
                        Object semanticsBlock = $composer.rememberedValue();
                        if (semanticsBlock == ComposerSentinels.EMPTY) {
                            semanticsBlock = new SemanticsLambda(4);
                            $composer.updateRememberedValue(semanticsBlock);
                        }
                        TextComponents.text(removalBody, SemanticsModifiers.semantics(modifier, false, (LambdaFunction) semanticsBlock), color, 0L, 0L, 0L, 0, false, 0, 0, style, $composer, 0, 0, 131064);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-1643564618);
                        $composer.endGroup(false);
                    }
                    // A null diagnostic adds nothing; a non-null one follows a spacer and is drawn
                    // in the theme's highlight color.
                    String detailMessage = state.moduleDiagnostic;
                    if (detailMessage == null) {
                        $composer.startReplaceGroup(-1643504169);
                        $composer.endGroup(false);
                    } else {
                        $composer.startReplaceGroup(-1643504168);
                        Helpers.spacer($composer, SizeModifiers.height(modifier, 8.0F));
                        LocalKey themeKey = ThemeLocals.THEME;
                        TypeStyle style = ((ThemeValues) $composer.consume(themeKey)).typography.bodyMedium;
                        TextComponents.text(detailMessage, null, ((ThemeValues) $composer.consume(themeKey)).colorScheme.highlight, 0L, 0L, 0L, 0, false, 0, 0, style, $composer, 0, 0, 131066);
                        $composer.endGroup(false);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowScope row = (RowScope) arg0;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                row.getClass();
                // When the caller has not supplied change bits for the row scope, the composer is
                // asked and either the changed or the unchanged bit is recorded.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(row) ? 4 : 2;
                }
                if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                    String rootLabel = ResourceHelpers.stringResource(R.string.control_root, $composer);
                    Boolean hasRootAccess = state.hasRootAccess;
                    // Moves the row scope's change bits (bits 1 to 3) up six places to bits 7 to
                    // 9, where statusChip takes them for its third argument; all three chips share
                    // the result.
                    int rowFlags = $changed << 6 & 0x380;
                    StatusComponents.statusChip(rootLabel, isCompact ? null : hasRootAccess, row, $composer, rowFlags);
                    String moduleLabel = ResourceHelpers.stringResource(R.string.control_module, $composer);
                    // Module readiness comes from a method on the state, while the root and
                    // nfqueue values are read straight from fields.
                    Boolean moduleReady = state.isModuleReady();
                    StatusComponents.statusChip(moduleLabel, isCompact ? null : moduleReady, row, $composer, rowFlags);
                    String nfqueueLabel = ResourceHelpers.stringResource(R.string.term_nfqueue, $composer);
                    Boolean nfqueueSupported = state.nfqueueSupported;
                    StatusComponents.statusChip(nfqueueLabel, isCompact ? null : nfqueueSupported, row, $composer, rowFlags);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
