package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * The node setters under the names rows use (the same objects as LayoutConstants'), the
 * vertically centred alignment of a row, and the key of the Job in a coroutine context.
 */
public final class ComposeConstants {
    /**
     * These are aliases of the same objects, so a setter compares identical whichever name a call
     * site used.
     */
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = LayoutConstants.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setCompositeKey;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;
    /** Alignment.CenterVertically. */
    public static final VerticalAlignment CENTER_VERTICALLY = VerticalAlignment.CENTER;
    /** The key under which a coroutine context holds its Job. */
    public static final CoroutineContext.Key<Job> JOB_KEY = Job.Key;

    private ComposeConstants() {
    }
}
