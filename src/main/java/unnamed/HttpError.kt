package unnamed

/** The release server answered with a non-success HTTP status code. */
data class HttpError(@JvmField val code: Int) : UpdateCheckError()
