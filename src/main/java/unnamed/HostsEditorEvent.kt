package unnamed

import com.zapret2.app.R

/**
 * Outcomes the raw hosts editor reports once (shown as a snackbar): success says whether the
 * operation did what was asked, messageRes is the text shown.
 */
enum class HostsEditorEvent(@JvmField val success: Boolean, @JvmField val messageRes: Int) {
    /**
     * success becomes the editor's lastResult and messageRes its one-shot message.
     */
    ROOT_ACCESS_UNAVAILABLE(false, R.string.root_access_unavailable_body),
    READ_FAILED(false, R.string.hosts_editor_read_failed),
    SAVED(true, R.string.hosts_editor_saved),
    SOURCE_CHANGED(false, R.string.hosts_editor_source_changed),
    SAVE_FAILED(false, R.string.hosts_editor_save_failed),
    ROLLBACK_FAILED(false, R.string.hosts_editor_rollback_failed),
    SAVE_BLOCKED(false, R.string.hosts_editor_save_blocked),
    TOO_LARGE(false, R.string.hosts_editor_too_large),
    RESET_SAVED(true, R.string.hosts_editor_reset_saved),
    RESET_FAILED(false, R.string.hosts_editor_reset_failed),
    /**
     * Shares the save-blocked text, so both blocked cases read the same on screen.
     */
    RESET_BLOCKED(false, R.string.hosts_editor_save_blocked),
}
