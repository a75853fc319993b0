package unnamed

/**
 * What the presets directory holds under one preset name: nothing, a regular text file, or a
 * symlink (which the app never reads through or writes over).
 */
sealed class StoredPreset
