/*
 * A Future with two modes chosen by constructor. The no-argument form (kind 1) blocks on a
 * one-count CountDownLatch and then returns the map held in source, or a fresh ObjectIntMap(5)
 * when source is still null. The two-argument form (kind 0) wraps another DeferredResult2, passes
 * its result through a Function1 and delegates cancel and isDone to it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredResult2 implements Future {
    public final int kind;
    /**
     * Holds a CountDownLatch in kind 1 and the mapping Function1 in kind 0, hence the Object type.
     */
    public final Object latch;
    /**
     * In kind 1 the result is read from here after the latch opens; whatever writes it must do so
     * before counting the latch down for get to see the value.
     */
    public Object source;

    public DeferredResult2() {
        this.kind = 1;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final boolean cancel(boolean z) {
        switch (this.kind) {
            case 0:
                return ((DeferredResult2) this.source).cancel(z);
            default:
                // Kind 1 reports true while the latch is still closed and changes no state.
                return ((CountDownLatch) this.latch).getCount() != 0;
        }
    }

    public DeferredResult2(DeferredResult2 source, Function1 latch) {
        this.kind = 0;
        this.source = source;
        this.latch = latch;
    }

    @Override
    public final Object get() throws InterruptedException {
        switch (this.kind) {
            case 0:
                ObjectIntMap it = (ObjectIntMap) ((DeferredResult2) this.source).get();
                Function1 latch = (Function1) this.latch;
                return latch.invoke(it);
            default:
                ((CountDownLatch) this.latch).await();
                ObjectIntMap result = (ObjectIntMap) this.source;
                return result == null ? new ObjectIntMap(5) : result;
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        switch (this.kind) {
            case 0:
                // getClass() throws at once when timeUnit is null, before the wrapped future is
                // touched.
                timeUnit.getClass();
                Object it = ((DeferredResult2) this.source).get(j, timeUnit);
                ObjectIntMap it2 = (ObjectIntMap) it;
                Function1 latch = (Function1) this.latch;
                return latch.invoke(it2);
            default:
                // An expired timed wait throws TimeoutException instead of returning the default
                // map.
                if (!((CountDownLatch) this.latch).await(j, timeUnit)) {
                    throw new TimeoutException();
                }
                ObjectIntMap result = (ObjectIntMap) this.source;
                return result == null ? new ObjectIntMap(5) : result;
        }
    }

    @Override
    public final boolean isCancelled() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isDone() {
        switch (this.kind) {
            case 0:
                return ((DeferredResult2) this.source).isDone();
            default:
                return ((CountDownLatch) this.latch).getCount() == 0;
        }
    }
}
