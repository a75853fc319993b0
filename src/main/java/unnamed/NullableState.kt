package unnamed

/** A state and its owner: the toggle step checks the owner's snapshot against the state's value. */
class NullableState(@JvmField val owner: Snapshotter, @JvmField val state: MutableState)
