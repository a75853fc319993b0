package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Global bookkeeping of state reads and writes. A thread that wants to know which state objects
 * it reads installs a read observer; every write that changes a state is reported, with the state
 * object, to each function in observers (compositions, derived states, snapshot flows). lock
 * guards observers and the state objects' values.
 */
public final class SnapshotRegistry {
    public static final Object lock = new Object();
    /**
     * Raw list of LambdaFunction entries; every access holds lock.
     */
    public static final List observers = new ArrayList();

    /**
     * Per thread, so an observer sees only reads made on its own thread.
     */
    private static final ThreadLocal<Function1> readObserver = new ThreadLocal<>();

    private SnapshotRegistry() {
    }

    /** Reports a read of state to the observer installed on this thread, if any. */
    public static void recordRead(Object state) {
        // With no observer installed, the read goes unrecorded.
        Function1 observer = readObserver.get();
        if (observer != null) {
            observer.invoke(state);
        }
    }

    /** Reports that state now holds a different value. */
    public static void recordWrite(Object state) {
        Object[] current;
        synchronized (lock) {
            // Copied under lock and called outside it, so observers may register or unregister
            // while being notified, and none runs holding lock.
            current = observers.toArray();
        }
        for (Object observer : current) {
            ((LambdaFunction) observer).invoke(state);
        }
    }

    /**
     * Installs observer as this thread's read observer and returns the one it replaces; pass the
     * returned value to restoreReadObserver when done.
     */
    public static Function1 setReadObserver(Function1 observer) {
        // Returning the previous observer lets installs nest: each caller restores what it
        // replaced.
        Function1 previous = readObserver.get();
        readObserver.set(observer);
        return previous;
    }

    public static void restoreReadObserver(Function1 previous) {
        readObserver.set(previous);
    }

    public static Function1 currentReadObserver() {
        return readObserver.get();
    }

    /** Runs block with no read observer, so its reads are not recorded. */
    public static Object withoutReadObserver(Function0 block) {
        // Restored in finally, so a throwing block still puts the previous observer back.
        Function1 previous = setReadObserver(null);
        try {
            return block.invoke();
        } finally {
            restoreReadObserver(previous);
        }
    }

    /** Registers observer(state) for every write; the returned function removes it. */
    public static Function0 registerWriteObserver(LambdaFunction observer) {
        synchronized (lock) {
            // Adding the same observer twice gives two entries; each removal drops one.
            observers.add(observer);
        }
        return () -> {
            synchronized (lock) {
                observers.remove(observer);
            }
            return Unit.INSTANCE;
        };
    }
}
