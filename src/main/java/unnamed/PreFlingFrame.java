/*
 * Keeps onPreFling's state across a suspension. savedVelocity and label live here, and
 * invokeSuspend re-enters onPreFling with this frame once it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of NestedScrollNodeWrapper.onPreFling: savedVelocity survives a suspension. */
public final class PreFlingFrame extends BaseContinuation {
    public final NestedScrollNodeWrapper node;
    public long savedVelocity;
    public Object result;
    public int label;

    public PreFlingFrame(NestedScrollNodeWrapper node, Continuation completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stores the resume value before re-entry, so onPreFling can read it from the frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return node.onPreFling(0L, this);
    }
}
