package unnamed

/** Why the release metadata could not be fetched or understood. */
sealed class UpdateCheckError
