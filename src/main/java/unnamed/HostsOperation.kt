package unnamed

/** What the raw hosts editor is busy with: reading the file, resetting it, or saving the draft. */
enum class HostsOperation {
    /**
     * HostsScreenSwitchMaps maps these by ordinal; an entry it does not list maps to 0.
     */
    LOADING,
    RESETTING,
    SAVING,
}
