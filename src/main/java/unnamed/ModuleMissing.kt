package unnamed

/**
 * The change is live: the module is active and its hosts overlay mounted, so nothing is missing
 * for it to take effect (the first commit's name; its message is the caller's "applied" text).
 */
object ModuleMissing : HostsStatus() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleMissing"
}
