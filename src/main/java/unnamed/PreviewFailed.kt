package unnamed

/** A preview could not be built (the temporary file was not written, read or removed). */
object PreviewFailed
