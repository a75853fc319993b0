package unnamed

/**
 * The change is saved but not live yet: the module is disabled, marked for removal, or waits for
 * a reboot (or its state could not be read), so the caller's "reboot to apply" text is shown.
 */
object ModuleInactive : HostsStatus() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleInactive"
}
