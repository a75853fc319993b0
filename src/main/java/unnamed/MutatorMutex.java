package unnamed;

/**
 * Mutual exclusion where the newcomer wins: whoever acquires it with its cancel action cancels
 * the one holding it before (tooltips sharing one hide each other when a new one shows).
 * Used from the main thread.
 */
public final class MutatorMutex {
    private ActionFunction holder;

    public void acquire(ActionFunction cancel) {
        ActionFunction previous = holder;
        // The holder is replaced before the previous cancel runs, so a release from inside that
        // cancel leaves the newcomer holding. Re-acquiring with the same cancel never cancels
        // itself.
        holder = cancel;
        if (previous != null && previous != cancel) {
            previous.invoke();
        }
    }

    /** Lets go if cancel still holds it. */
    public void release(ActionFunction cancel) {
        if (holder == cancel) {
            holder = null;
        }
    }
}
