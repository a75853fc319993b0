package unnamed

/**
 * What the last environment probe found: whether a root shell was had (null before any probe), the
 * installed module's state, version and missing parts, a module update staged for the next boot,
 * and whether the module scripts refuse lifecycle commands (update or removal pending).
 */
data class RuntimeInfo(
    val rootState: RootState?,
    val rootError: String?,
    val moduleState: ModuleInstallState,
    val stagedState: PendingModuleState,
    val version: String,
    val diagnostic: String?,
    val lifecycleBlocked: Boolean,
    val settings: RuntimeSettings?,
) {
    /**
     * This is false before any probe as well, since UNPROBED has a null state.
     */
    val rootGranted: Boolean get() = rootState == RootState.GRANTED

    /**
     * A null rootState tells "not yet probed" apart from a failed probe, which always sets a
     * state.
     */
    companion object {
        /** Nothing probed yet. */
        @JvmField
        val UNPROBED = RuntimeInfo(null, null, ModuleInstallState.UNKNOWN, PendingModuleState.NONE, "", null, false, null)
    }
}
