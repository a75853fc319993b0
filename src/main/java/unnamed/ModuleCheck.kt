package unnamed

/** Why the module cannot serve the DNS overlay: missing, outdated, inactive, or in conflict. */
sealed class ModuleCheck
