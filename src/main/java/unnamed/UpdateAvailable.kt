package unnamed

/** A newer release than the installed app or module, offered in the update dialog. */
data class UpdateAvailable(@JvmField val info: UpdateRelease) : UpdateCheckOutcome()
