package unnamed

/** One page of a hostlist's entries as read, or PageFailed. */
sealed class PageResult

/** The editor's one-shot events: the hostlist editor's status values. */
typealias EditorEvent = EditorStatus
