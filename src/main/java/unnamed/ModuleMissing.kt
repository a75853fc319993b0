package unnamed

/** The zapret2 module is not installed. */
object ModuleMissing : HostsStatus() {
    override fun toString(): String = "ModuleMissing"
}
