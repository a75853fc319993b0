package unnamed

/*
 * The service-command checks on a ServiceStatus read from the module's status report: valid means
 * root answered and the report was complete; fully active and fully stopped are the status's own
 * health and clean-stop rules; profileName is the preset the report named as running.
 */

val ServiceStatus.isValid: Boolean
    get() = rootGranted && metadataComplete

/**
 * An unreadable or incomplete report is neither fully active nor fully stopped, so neither
 * expectation holds.
 */
fun ServiceStatus.isFullyActive(): Boolean = isValid && isHealthy()

fun ServiceStatus.isFullyStopped(): Boolean = isValid && isStopped()

val ServiceStatus.profileName: String?
    get() = ServiceStatusProbe.profileNameOf(this)
