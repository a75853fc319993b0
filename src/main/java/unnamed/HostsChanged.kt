package unnamed

/** The hosts file changed underneath since it was read, so nothing was written. */
object HostsChanged : HostsStatus() {
    /**
     * Fixed text, since a plain object has no data-class toString.
     */
    override fun toString(): String = "HostsChanged"
}
