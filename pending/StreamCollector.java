/*
 * Collector that turns requests and emissions into coroutines. resume drives an EmitCoroutine
 * through the channel, while onRequest and onEmit each launch a coroutine unless the collector is
 * inactive or the state for that direction matches its padding marker. Both launches use
 * UNDISPATCHED start, so the coroutine runs on the caller's thread until its first suspension.
 */
package unnamed;

public final class StreamCollector extends AbstractCollector {
    public Channel channel;
    public CollectorState upstreamState;
    public CollectorState downstreamState;

    public StreamCollector(LambdaFunction lambdaFunction, boolean z, ChannelConfig channelConfig, Upstream upstream) {
        super(lambdaFunction, z, channelConfig, upstream);
    }

    @Override // AbstractCollector
    public final Object resume(ResumeToken resumeToken, ResumeToken instruction) {
        Upstream activeJob = this.upstream;
        Unit unit = Unit.INSTANCE;
        if (activeJob != null) {
            Channel channel = this.channel;
            EmitCoroutine coroutine = new EmitCoroutine(resumeToken, this, activeJob, null, 4);
            Object result = CoroutineUtils.runSuspend(new SuspendTask(channel, coroutine, null, 17), instruction);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any completed result is collapsed to Unit, so callers only ever see the suspension
            // marker or Unit.
            if (result != coroutineSingletons) {
                result = unit;
            }
            if (result == coroutineSingletons) {
                return result;
            }
        }
        return unit;
    }

    @Override // AbstractCollector
    public final boolean isSingleUse() {
        return false;
    }

    @Override // AbstractCollector
    public final void onRequest(long count) {
        if (!this.active) {
            return;
        }
        // An upstream state equal to startPadding stops requests from being forwarded.
        if (PathUtils.areEqual(this.upstreamState, OffsetUtils.startPadding)) {
            return;
        }
        Coroutines.launch(controllerProvider(), null, CoroutineStart.UNDISPATCHED, new ResourceLoadCoroutine(this, count, null), 1);
    }

    @Override // AbstractCollector
    public final void onEmit(Emission signal) {
        if (!this.active) {
            return;
        }
        if (PathUtils.areEqual(this.downstreamState, OffsetUtils.endPadding)) {
            return;
        }
        Upstream coroutine = this.upstream;
        // Without an upstream there is nothing to emit into, so the signal is dropped.
        if (coroutine != null) {
            Coroutines.launch(controllerProvider(), null, CoroutineStart.UNDISPATCHED, new EmitCoroutine(this, signal, coroutine, null, 5), 1);
        }
    }
}
