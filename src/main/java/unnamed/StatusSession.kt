package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A session whose revision rises with every change, so a status read started before it is stale. */
interface StatusSession {
    /**
     * Read before and after a fetch; a different value means the fetched status is stale.
     */
    val revision: StateFlow<Long>
}
