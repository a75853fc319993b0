package unnamed

/** The release carried no module, so no module step ran. */
object ModuleStepNone : ResultState {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleStepNone"
}
