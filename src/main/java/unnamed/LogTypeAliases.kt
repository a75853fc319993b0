package unnamed

// Names under which the logs code refers to the logs screen's types.

/** Load state of a log, as LogsViewModel.kt and SuspendWorker.kt name it. */
typealias LogLoadStatus = LoadStatus

/** The stored settings, as LogsViewModel.kt names them. */
typealias zapret2PreferencesRepository = PrefsEditor
