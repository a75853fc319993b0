package unnamed

/** Whether a preset file exists, checked before a preset is selected or created. */
sealed class PresetStatus
