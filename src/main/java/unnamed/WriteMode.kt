package unnamed

/** How SettingsWriter stores keys: DEFAULT replaces every earlier line of each key by one new line. */
enum class WriteMode {
    /**
     * This is the only mode, so every write replaces the earlier lines of its key.
     */
    DEFAULT,
}
