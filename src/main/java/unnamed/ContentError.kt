package unnamed

/** Why the hostlist content screen shows an error. */
enum class ContentError { LOAD_FAILED, INVALID_HOSTLIST }
