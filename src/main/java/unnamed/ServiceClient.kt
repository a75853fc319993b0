package unnamed

/** A client that sends one request to a service host and suspends until it is answered. */
fun interface ServiceClient {
    /**
     * The call returns Unit, so the caller learns only that the call completed.
     */
    suspend fun call(host: String)
}
