package unnamed

/** Hands out a snapshot of what it holds; CombinedFlowCollector's toggle step passes it to its check. */
fun interface SnapshotOwner {
    fun snapshot(): Any?
}
