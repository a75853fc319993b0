package unnamed

/** What a release check found: a newer release, nothing newer, or a failure. */
sealed class UpdateCheckOutcome
