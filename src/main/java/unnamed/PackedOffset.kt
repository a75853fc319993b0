package unnamed

/** A boxed packed offset, as the Kotlin files name it. */
typealias PackedOffset = PackedValue
