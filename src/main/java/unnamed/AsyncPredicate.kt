package unnamed

/** A suspending test of one value (value, continuation) -> Boolean, such as dropWhile's. */
typealias AsyncPredicate = SuspendFunction2
