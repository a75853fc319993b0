package unnamed

/** Other installed modules that also overlay the hosts file, by name. */
data class ModuleCheckConflict(@JvmField val conflicts: List<String>) : ModuleCheck()
