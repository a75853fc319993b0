/*
 * Callable reference to SemaphoreKt.createSegment: invoke unboxes the first argument as a long
 * segment id, casts the second to the preceding SemaphoreSegment, and returns a new
 * SemaphoreSegment built from both with 0 as its third argument.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceImpl implements SuspendFunction2 {
    /**
     * Single shared instance, declared with arity 2.
     */
    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        long p0x = ((Number) p0).longValue();
        SemaphoreSegment p2 = (SemaphoreSegment) p1;
        int i = SemaphoreKt.SEGMENT_SIZE;
        return new SemaphoreSegment(p0x, p2, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
