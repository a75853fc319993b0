package unnamed

/** The preset name is a symlink: refused for every write. */
object SymlinkPreset : StoredPreset()
