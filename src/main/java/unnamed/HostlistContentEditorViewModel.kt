package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SuspendWorker's content load (case 0) asks of the hostlist content editor's view model:
 * reading the list's text as root, the load generation that tells a superseded load, the screen
 * state, the baseline and the saved-state writes, the one-shot messages, and the running load.
 */
interface HostlistContentEditorViewModel {
    /**
     * A load that finds this value changed since it began was superseded.
     */
    val loadGeneration: Long
    /**
     * Each update replaces the whole state value.
     */
    val state: MutableStateFlow<HostlistContentEditorState>
    var baselineContent: String?
    val savedState: PrefsEditor
    /**
     * The load now running, if any.
     */
    var loadJob: Job?

    /** The list's text, or null when it cannot be read. */
    fun readHostlistContent(): String?

    /** Keeps value under key in the saved state. */
    fun persistValue(key: String, value: Any?)

    fun emitMessage(message: EditorStatus)
}
