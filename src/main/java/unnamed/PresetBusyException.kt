package unnamed

/** Thrown by the preset backend when another lifecycle operation holds the module's lock. */
class PresetBusyException(message: String) : Exception(message)
