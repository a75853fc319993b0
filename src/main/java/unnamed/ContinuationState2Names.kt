package unnamed

/** The owner of the suspend call that ContinuationState2 is the frame of: continueWith(offset, frame). */
interface ChannelOwner {
    fun continueWith(offset: Long, continuation: Continuation): Any?
}
