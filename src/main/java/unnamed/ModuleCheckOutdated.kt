package unnamed

/** The module's version predates the DNS overlay. */
object ModuleCheckOutdated : ModuleCheck() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleCheckOutdated"
}
