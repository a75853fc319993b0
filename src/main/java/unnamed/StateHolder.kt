package unnamed

/** An observable state read and written by CombinedFlowCollector's list-event and toggle steps. */
typealias StateHolder = MutableState
