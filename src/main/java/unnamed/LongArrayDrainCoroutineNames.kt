package unnamed

/** An ordered set as LongArrayDrainCoroutine walks it: table holds its entries. */
class LinkedEntries(@JvmField val table: Table) {
    /** keys by index; links[i] packs the following index; head is the first (Int.MAX_VALUE: none). */
    class Table(@JvmField val keys: Array<Any?>, @JvmField val links: LongArray, @JvmField val head: Int)
}

/** Where a walk of the set stands: the index of the key just handed out. */
class EntryCursor {
    /**
     * Stays 0 until the walk hands out its first key.
     */
    @JvmField var current: Int = 0
}
