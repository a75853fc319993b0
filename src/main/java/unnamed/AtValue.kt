package unnamed

/** A boxed packed velocity (x and y in pixels per second), as the Kotlin files name it. */
typealias AtValue = PackedValue
