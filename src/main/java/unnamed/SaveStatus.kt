package unnamed

/**
 * How saving the config's strategy profiles ended (ProfilesViewModel.toStatusMessage words each);
 * outcome is the kind that decides whether the profiles are read again.
 */
sealed interface SaveStatus {
    /**
     * The reload decision reads only this outcome, not the status type.
     */
    val outcome: MutationOutcome
}
