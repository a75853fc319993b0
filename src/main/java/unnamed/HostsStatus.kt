package unnamed

/**
 * State of the module and the hosts file after a DNS load, apply or reset, as the DNS screen
 * reports it (HostsViewModel.updateStatus turns it into a message).
 */
sealed class HostsStatus
