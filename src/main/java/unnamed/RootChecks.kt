package unnamed

/*
 * Tells a failure to get root apart from a root command that failed.
 */

/**
 * True when the throwable, or one of its causes, is a root shell that could not be had: su missing
 * or refusing (SHELL_UNAVAILABLE) or a new shell that never answered (TRANSPORT_TIMEOUT).
 */
fun isRootUnavailable(failure: Throwable?): Boolean {
    var current = failure
    var depth = 0
    // The cap of 16 stops a cyclic cause chain from looping forever. Deeper causes count as not
    // unavailable.
    while (current != null && depth < 16) {
        if (current is ShellException) {
            // The first ShellException found decides, even when a deeper cause is another one.
            return current.error == ShellError.SHELL_UNAVAILABLE || current.error == ShellError.TRANSPORT_TIMEOUT
        }
        current = current.cause
        depth++
    }
    return false
}
