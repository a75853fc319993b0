package unnamed

/** What reading the main or warnings log gave: its text or a failed read. */
sealed class TabLogResult
