/*
 * Continuation state holding a start time and a deferred completion value.
 */
package unnamed;

public final class GestureState extends BaseContinuation {
    public long startTime;
    public CompletableDeferred delayCompletion;
}
