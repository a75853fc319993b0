package unnamed

/** The module is installed but disabled or not mounted yet. */
object ModuleInactive : HostsStatus() {
    override fun toString(): String = "ModuleInactive"
}
