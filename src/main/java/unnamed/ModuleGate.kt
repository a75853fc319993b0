package unnamed

/**
 * Whether a status load may ask the service about itself: only an installed module (active or
 * disabled) may; the others show a fixed availability instead.
 */
enum class ModuleGate {
    /**
     * Only QUERY_ACTIVE lets a status load query the service.
     */
    QUERY_ACTIVE,
    NOT_INSTALLED,
    REBOOT_REQUIRED,
    NOT_READY,
    UNKNOWN,
}
