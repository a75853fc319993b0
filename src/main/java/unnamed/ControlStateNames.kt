package unnamed

// Names under which ControlViewModel.kt knows the control screen's state types.

typealias ModuleState = ModuleInstallState

typealias StagedModuleState = PendingModuleState

typealias TransitionState = ModuleMutationState

/**
 * A value passes between the two names unconverted.
 */
typealias ProcessStartTime = ServiceUptime
