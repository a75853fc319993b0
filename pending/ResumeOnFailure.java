/*
 * A continuation that refuses cancellation but, when onCancellation runs, still tries to hand the
 * token from the sender to a waiter taken from the channel. If no waiter is found or tryResume
 * fails, it dispatches a ChannelClosed to the sender's handler and retries once with a newly taken
 * waiter.
 */
package unnamed;

public final class ResumeOnFailure extends ContinuationBase {
    public final Channel channel;
    public final Sender sender;
    public final Waiter waiter;
    public final Object token;

    public ResumeOnFailure(Channel channel, Sender sender, Waiter waiter, Object token) {
        this.channel = channel;
        this.sender = sender;
        this.waiter = waiter;
        this.token = token;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        Waiter waiter = this.waiter;
        Waiter receiver = Channel.takeWaiter(waiter);
        Channel channel = this.channel;
        Sender sender = this.sender;
        Object obj = this.token;
        if (receiver == null || !channel.tryResume(sender, receiver, obj)) {
            sender.handler.dispatch(new ChannelClosed(2), 2);
            // Only if this second attempt also fails does the channel resume with the result
            // prepared from sender and token.
            Waiter nextReceiver = Channel.takeWaiter(waiter);
            if (nextReceiver == null || !channel.tryResume(sender, nextReceiver, obj)) {
                channel.resume(channel.prepareResult(sender, obj));
                return;
            }
        }
    }
}
