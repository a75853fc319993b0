package unnamed

/** The tooltip state that a long press on the tooltip box's anchor shows (StateCollectLoop). */
typealias InteractionTarget = TipState
