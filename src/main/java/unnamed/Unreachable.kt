package unnamed

// The branch of a state machine that no known outcome reaches, as the editor continuations call it.

/** Fails with NoWhenBranchMatchedException: an outcome outside the known set came in. */
fun unreachableState(): Nothing = throw NoWhenBranchMatchedException()
