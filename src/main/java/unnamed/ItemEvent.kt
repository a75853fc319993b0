package unnamed

/** An event about one item of a list; payload names the item (CombinedFlowCollector's list-event step). */
class ItemEvent(@JvmField val payload: Any?)
