package unnamed

/** Whether the hostlist content screen is reading the list, shows it, or failed to read it. */
enum class ContentStatus { LOADING, READY, ERROR }
