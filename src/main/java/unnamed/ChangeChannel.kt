package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Change signals from a callback to a collector: a conflated kotlinx channel, so a callback sends
 * without suspending and a collector that falls behind sees one pending signal, not a backlog.
 */
class ChangeChannel(val channel: Channel<Any?> = Channel(Channel.CONFLATED)) {
    /** Offers value; never suspends or fails while the channel is open (the latest value wins). */
    fun send(value: Any?) {
        // The trySend result is dropped: on a closed channel the value is lost without any
        // exception.
        channel.trySend(value)
    }
}
