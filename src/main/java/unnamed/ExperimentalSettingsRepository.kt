package unnamed

/**
 * The stored settings as the logs view model is handed them for its experimental options; they
 * live in the same preferences as every other setting, so this is the preference editor.
 */
typealias ExperimentalSettingsRepository = PrefsEditor
