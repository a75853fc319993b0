package unnamed

/** Reads a status snapshot (null when there is none). */
interface StatusSource {
    /**
     * Suspends while reading; a null result means there is no status, not a failure.
     */
    suspend fun fetch(): Any?
}
