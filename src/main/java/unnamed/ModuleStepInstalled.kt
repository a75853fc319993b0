package unnamed

/** The module was installed; it takes effect after a reboot when rebootRequired is set. */
data class ModuleStepInstalled(@JvmField val rebootRequired: Boolean) : ResultState
