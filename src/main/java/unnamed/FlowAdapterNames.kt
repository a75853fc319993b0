package unnamed

/** A flow source that adapters such as FlowAdapter take; nothing is called on it. */
interface FlowSource

/** The base of a flow adapter built from a source and an int (FlowAdapter); it keeps both. */
abstract class AbstractAdapter(@JvmField val source: FlowSource, @JvmField val i: Int)
