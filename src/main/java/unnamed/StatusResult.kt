package unnamed

/** What a status load found: whether the service runs, whether it starts on boot, and the module's transition state. */
data class StatusResult(val running: Boolean, val autostart: Boolean, val transition: ModuleMutationState)
