package unnamed

/** The seed of SharedFlowBase's shared state: InitialState(0); it keeps its int. */
class InitialState(@JvmField val value: Int)
