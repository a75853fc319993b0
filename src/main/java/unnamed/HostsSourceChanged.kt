package unnamed

/** The file no longer holds the text the editor read, so it was left alone. */
object HostsSourceChanged : HostsSaveResult() {
    /**
     * A reset also gives this when no baseline was ever read.
     */
    override fun toString(): String = "HostsSourceChanged"
}
