package unnamed

/** Installing the module failed in an unexpected way. */
object ModuleInstallFailed : UpdateFailure {
    /**
     * A plain object would print its class name and a hash; this keeps log output stable.
     */
    override fun toString(): String = "ModuleInstallFailed"
}
