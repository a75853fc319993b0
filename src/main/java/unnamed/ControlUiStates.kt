package unnamed

// The names under which ControlViewModel.kt reads and copies the Java ControlUiState: a factory
// with the restored dialog state, a named-argument copy and the VM's property names.

/** ControlViewModel.kt's name for the control screen's dialog (OperationType). */
typealias DialogKind = OperationType

/**
 * Starting state of the control screen with the dialog, error, rollback, purge and last result
 * restored from preferences; everything else takes ControlUiState's defaults.
 */
fun ControlUiState(
    status: DialogKind? = null,
    errorInfo: ErrorInfo? = null,
    rollbackState: RollbackState = RollbackIdle,
    purgeState: PurgeState = PurgeIdle,
    lastResult: LastResult? = null,
): ControlUiState = ControlUiState(status, errorInfo, rollbackState, purgeState, lastResult, 0, 0)

/**
 * Copy with the VM's field names: `status` is the open dialog (pendingDialog), `availability` the
 * service status, `updateInfo` the offered release, `isChecking` the update check flag,
 * `isServiceEnabled` whether the service can be stopped, `statusMessage` / `message` the
 * message shown once and `settingsLoaded` whether the runtime settings were read from the module. Every argument left out keeps the current value.
 */
fun ControlUiState.copy(
    status: DialogKind? = pendingDialog,
    updateInfo: UpdateRelease? = updateRelease,
    errorInfo: ErrorInfo? = errorDialog,
    rollbackState: RollbackState = fullRollback,
    purgeState: PurgeState = modulePurge,
    lastResult: LastResult? = this.lastResult,
    isChecking: Boolean = isCheckingForUpdates,
    isSavingSettings: Boolean = this.isSavingSettings,
    isRunning: Boolean = this.isRunning,
    availability: ControlAvailability = this.status,
    isServiceEnabled: Boolean = canStopService,
    statusMessage: ErrorMessage? = this.message,
    message: ErrorMessage? = statusMessage,
    isToggling: Boolean = this.isToggling,
    autostart: Boolean = this.autostart,
    tethering: Boolean = this.tethering,
    serviceUptime: ServiceUptime? = this.serviceUptime,
    processStats: ProcessStats = this.processStats,
    moduleVersion: String = this.moduleVersion,
    moduleDiagnostic: String? = this.moduleDiagnostic,
    transitionState: ModuleMutationState = moduleMutationState,
    hasRoot: Boolean = hasRootAccess,
    iptablesActive: Boolean = this.iptablesActive,
    nfqueueRulesCount: Int = this.nfqueueRulesCount,
    nfqueueSupported: Boolean = this.nfqueueSupported,
    showQuicBanner: Boolean = this.showQuicBanner,
    rootAccessState: RootAccessState? = this.rootAccessState,
    moduleState: ModuleInstallState = moduleInstallState,
    stagedModuleState: PendingModuleState = pendingModuleState,
    moduleRemovalPending: Boolean = this.moduleRemovalPending,
    settingsLoaded: Boolean = hasAuthoritativeRuntimeSettings,
    isUpdating: Boolean = this.isUpdating,
    updateProgress: Float = this.updateProgress,
    updateStatus: ErrorMessage? = this.updateStatus,
): ControlUiState =
    ControlUiState(
        isRunning, availability, serviceUptime, autostart, tethering, moduleVersion, networkType,
        iptablesActive, nfqueueRulesCount, processStats, isToggling, isServiceEnabled, showQuicBanner,
        hasRoot, rootAccessState, moduleState, stagedModuleState, transitionState,
        moduleRemovalPending, nfqueueSupported, isChecking, isUpdating, isSavingSettings,
        settingsLoaded, moduleDiagnostic, updateProgress, updateStatus, status,
        updateInfo, errorInfo, rollbackState, purgeState, modulePurgeCompleted, lastResult, message,
    )

/**
 * The read-only aliases below return the Java fields under copy's argument names. copy has no
 * argument for networkType or modulePurgeCompleted, so every copy keeps them. message defaults to
 * statusMessage, so passing statusMessage alone sets the message; when both are given, message
 * wins.
 */
val ControlUiState.rollbackState: RollbackState get() = fullRollback

val ControlUiState.purgeState: PurgeState get() = modulePurge

val ControlUiState.updateInfo: UpdateRelease? get() = updateRelease

val ControlUiState.errorInfo: ErrorInfo? get() = errorDialog

val ControlUiState.moduleState: ModuleInstallState get() = moduleInstallState

val ControlUiState.stagedModuleState: PendingModuleState get() = pendingModuleState

val ControlUiState.transitionState: ModuleMutationState get() = moduleMutationState

val ControlUiState.hasRoot: Boolean get() = hasRootAccess

val ControlUiState.isChecking: Boolean get() = isCheckingForUpdates

val ControlUiState.autostartEnabled: Boolean get() = autostart

/** The module's diagnostic text, carried into a status load's module snapshot. */
val ControlUiState.moduleMetadata: String? get() = moduleDiagnostic

/**
 * Status loads publish nothing while an update installs: the module and app are being replaced
 * and a status read in between would show a passing state.
 */
val ControlUiState.statusRefreshBlocked: Boolean get() = isUpdating

/** A confirmed rollback may start under the same gate that opened its confirm dialog. */
fun ControlUiState.canStartFullRollback(): Boolean = isReadyForModuleAction()

/** A confirmed purge may start under the same gate that opened its confirm dialog. */
fun ControlUiState.canStartModulePurge(): Boolean = canPurgeModule()
