package unnamed

/** What CombinedFlowCollector's list-event step hands an event's payload to. */
fun interface ItemHandler {
    /**
     * The payload is passed on as the event carried it and may be null.
     */
    fun handle(payload: Any?)
}
