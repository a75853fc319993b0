package unnamed

/** What saving the raw hosts editor's draft as root gave. */
sealed class HostsSaveResult
