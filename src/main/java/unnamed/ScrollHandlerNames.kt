package unnamed

/** The base of a node-bound pointer handler such as ScrollHandler; nothing is read from it. */
interface NodeScope
