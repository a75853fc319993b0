package unnamed

// Names under which the tab loader (ResourceLoadCoroutine) refers to the logs screen's types.

/** Load state of the shown log. */
typealias ViewStateKind = LoadStatus

/** What reading the main or warnings log gave. */
typealias LoadResult = TabLogResult

/** The text of the main or warnings log. */
typealias LoadedContent = TabLogLoaded
