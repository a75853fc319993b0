package unnamed

// The control screen's environment side: the message shown while the service is in a transition,
// and the module snapshot that a probe stands for.

/**
 * The line shown while the service's lifecycle is in a transition: blocked when the module refuses
 * lifecycle commands (an update or removal is pending), busy otherwise.
 */
fun blockedTransitionMessage(env: RuntimeInfo): Int =
    if (env.lifecycleBlocked) com.zapret2.app.R.string.control_module_state_lifecycle_blocked
    else com.zapret2.app.R.string.control_service_lifecycle_busy

/** The module as the state must show it after a probe found this environment. */
fun ModuleSnapshot(env: RuntimeInfo): ModuleSnapshot = ModuleSnapshot(env.moduleState, env.stagedState, env.diagnostic, env.version)
