package unnamed

/** Whether the hostlist content editor is still reading the list or has its text (or gave up). */
enum class EditorLoadState {
    LOADING,
    /**
     * READY also covers a read that gave up, because there is no separate failure state.
     */
    READY,
}
