package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Counts successful preset changes, so screens that show preset data know to reload it. */
class PresetRevision {
    /**
     * Starts at 0. A StateFlow emits only a changed value, so each change must store a new number.
     */
    @JvmField val revision = MutableStateFlow(0L)

    /** The revision as the screens that reload on a change collect it. */
    val changes: StateFlow<Long> get() = revision
}
