package unnamed

/** The root manager refused to install the downloaded module. */
object ModuleRejected : UpdateFailure {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleRejected"
}
