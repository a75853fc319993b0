package unnamed

/** The page could not be read. */
object PageFailed : PageResult()
