package unnamed

/** No zapret2 module directory. */
object ModuleCheckMissing : ModuleCheck() {
    override fun toString(): String = "ModuleCheckMissing"
}
