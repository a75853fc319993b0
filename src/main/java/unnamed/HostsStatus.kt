package unnamed

/**
 * State of the module and the hosts file after a DNS load, apply or reset, as the DNS screen
 * reports it (HostsViewModel.updateStatus turns it into a message). The companion also names the
 * raw hosts editor's outcomes, as HostsEditorContinuation reads them (HostsStatus.SAVED ...).
 */
sealed class HostsStatus {
    companion object {
        /**
         * The same objects as HostsEditorEvent's entries, so either name compares equal; the reset
         * events and TOO_LARGE have no alias here.
         */
        @JvmField val ROOT_ACCESS_UNAVAILABLE = HostsEditorEvent.ROOT_ACCESS_UNAVAILABLE
        @JvmField val READ_FAILED = HostsEditorEvent.READ_FAILED
        @JvmField val SAVED = HostsEditorEvent.SAVED
        @JvmField val SOURCE_CHANGED = HostsEditorEvent.SOURCE_CHANGED
        @JvmField val SAVE_FAILED = HostsEditorEvent.SAVE_FAILED
        @JvmField val ROLLBACK_FAILED = HostsEditorEvent.ROLLBACK_FAILED
        @JvmField val SAVE_BLOCKED = HostsEditorEvent.SAVE_BLOCKED
    }
}
