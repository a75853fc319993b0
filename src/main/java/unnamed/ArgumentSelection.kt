package unnamed

/** The argument whose options dialog is open: the entry's index and the argument's index in it. */
data class ArgumentSelection(@JvmField val entryIndex: Int, @JvmField val argumentIndex: Int)
