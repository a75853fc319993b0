package unnamed

/**
 * What a preset file would run: the nfqws2 arguments of each profile (split at `--new`), comment
 * and blank lines left out.
 */
data class PresetPreview(@JvmField val sourceName: String, @JvmField val profiles: List<List<String>>)
