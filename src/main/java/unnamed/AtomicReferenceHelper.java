/*
 * Carries out the AtomicHelper operations with plain field writes for waiter links, and with
 * compare-and-set on the future's fields done inside a synchronized block on the future.
 */
package unnamed;

public final class AtomicReferenceHelper extends AtomicHelper {
    @Override
    public final void P(s0 waiter, s0 next) {
        waiter.b = next;
    }

    @Override
    public final void Q(s0 waiter, Thread thread) {
        waiter.a = thread;
    }

    /**
     * Sets f to the fixed p0.b only if f is currently expect; comparison is by reference.
     */
    @Override
    public final boolean q(t0 future, p0 expect) {
        p0 update = p0.b;
        synchronized (future) {
            if (future.f == expect) {
                future.f = update;
                return true;
            }
            return false;
        }
    }

    /**
     * Compare-and-set on e by identity, so an equal but distinct object fails and returns false.
     */
    @Override
    public final boolean r(t0 future, Object expect, Object update) {
        synchronized (future) {
            if (future.e == expect) {
                future.e = update;
                return true;
            }
            return false;
        }
    }

    /**
     * Same compare-and-set pattern applied to the waiter field g.
     */
    @Override
    public final boolean s(t0 future, s0 expect, s0 update) {
        synchronized (future) {
            if (future.g == expect) {
                future.g = update;
                return true;
            }
            return false;
        }
    }
}
