/*
 * Keeps onPostFling's state across a suspension. The saved velocities and label live here, and
 * invokeSuspend re-enters onPostFling with this frame once it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of NestedScrollNodeWrapper.onPostFling: the consumed and available velocities survive a suspension. */
public final class PostFlingFrame extends BaseContinuation {
    public final NestedScrollNodeWrapper node;
    public long savedConsumed;
    public long savedAvailable;
    public Object result;
    public int label;

    public PostFlingFrame(NestedScrollNodeWrapper node, Continuation completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stores the resume value before re-entry, so onPostFling can read it from the frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return node.onPostFling(0L, 0L, this);
    }
}
