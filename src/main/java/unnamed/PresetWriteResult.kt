package unnamed

/** The result of writing a preset file outright (PresetStore.writePresetFile). */
sealed class PresetWriteResult {
    /**
     * Lets PresetFiles.write return a PresetOutcome without matching on each result type.
     */
    abstract fun outcome(): PresetOutcome
}
