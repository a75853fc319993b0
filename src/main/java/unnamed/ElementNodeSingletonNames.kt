package unnamed

/** The node that ElementNodeSingleton creates and binds; it holds nothing of its own. */
class ElementStateImpl : ElementState()
