package unnamed

/** Why a preset write was refused before anything was changed; text is the reason shown. */
enum class PresetRejection(@JvmField val text: String) {
    /**
     * ResultCode is the same type, so any constant added here shows under both names.
     */
    UNSAFE_PRESET_NAME("unsafe preset name"),
    PRESET_SYMLINK("preset is a symlink"),
    PRESET_TOO_LARGE("preset is too large"),
    INVALID_PRESET_TEXT("preset text is not valid"),
}

/** The rejection codes under the name some callers use. */
typealias ResultCode = PresetRejection
