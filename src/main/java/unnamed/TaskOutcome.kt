package unnamed

/** What a task run through TaskRunner reported: TaskSucceeded, or TaskFailed with its reason. */
sealed class TaskOutcome
