package unnamed

/** The module's overlay state could not be read after a change was written. */
object HostsStatusUnknown {
    /**
     * Prints just the name instead of the default class and hash.
     */
    override fun toString(): String = "HostsStatusUnknown"
}
