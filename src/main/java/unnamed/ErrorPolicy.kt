package unnamed

/** The cancellation of a superseded latest-value job under the name CombinedFlowCollector uses. */
typealias ErrorPolicy = FlowCancellation
