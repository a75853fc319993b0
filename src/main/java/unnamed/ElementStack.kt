package unnamed

/** The stack of modifier nodes a chain walk still has to visit, as the Kotlin files name it. */
typealias ElementStack = NodeStack
