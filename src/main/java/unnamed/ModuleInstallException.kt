package unnamed

/** The root manager did not install the module archive; the message holds what it said. */
class ModuleInstallException(message: String) : Exception(message)
