package unnamed

/**
 * Takes part in nested scrolling: offered scroll deltas (packed offsets) before and after the
 * scrolling child uses them, and fling velocities (packed) likewise; each returns what it consumed.
 * The fling calls take their frame explicitly and return the boxed velocity consumed or the
 * suspension marker.
 */
interface NestedScrollConnection {
    fun onPreScroll(available: Long, consumedSoFar: Long, source: Int): Long

    fun onPostScroll(source: Int, available: Long): Long

    /**
     * The result is either the boxed consumed velocity or the suspension marker, and callers must
     * handle both.
     */
    fun onPreFling(velocity: Long, continuation: Continuation): Any?

    fun onPostFling(consumed: Long, available: Long, continuation: Continuation): Any?
}
