package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Counts successful preset changes, so screens that show preset data know to reload it. */
class PresetRevision {
    @JvmField val revision = MutableStateFlow(0L)
}
