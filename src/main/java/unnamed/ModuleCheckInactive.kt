package unnamed

/** The module is disabled, marked for removal, or not mounted. */
object ModuleCheckInactive : ModuleCheck() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleCheckInactive"
}
