package unnamed

/** hosts.ini changed since the screen loaded it, so nothing was applied. */
object CatalogChanged : HostsStatus() {
    override fun toString(): String = "CatalogChanged"
}
