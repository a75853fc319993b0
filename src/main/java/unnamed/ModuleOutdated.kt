package unnamed

/** The installed module is too old for the DNS overlay. */
object ModuleOutdated : HostsStatus() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleOutdated"
}
