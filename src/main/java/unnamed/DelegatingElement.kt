package unnamed

/** A modifier node with delegates, as the Kotlin files name it. */
typealias DelegatingElement = DelegatingNode
