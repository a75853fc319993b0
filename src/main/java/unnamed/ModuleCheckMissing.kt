package unnamed

/** Nothing is missing for the overlay: the module is active with no update waiting (live). */
object ModuleCheckMissing : ModuleCheck() {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleCheckMissing"
}
