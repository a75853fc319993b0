package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Global bookkeeping of state reads and writes. A thread that wants to know which state objects
 * it reads installs a read observer; every write that changes a state is reported to the write
 * observers (compositions, derived states, snapshot flows) with the set of changed objects.
 */
public final class SnapshotRegistry {
    public static final Object LOCK = new Object();

    private static final ThreadLocal<Function1> readObserver = new ThreadLocal<>();
    private static final List<Function2> writeObservers = new ArrayList<>();

    private SnapshotRegistry() {
    }

    /** Reports a read of state to the observer installed on this thread, if any. */
    public static void recordRead(Object state) {
        Function1 observer = readObserver.get();
        if (observer != null) {
            observer.invoke(state);
        }
    }

    /** Reports that state now holds a different value. */
    public static void recordWrite(Object state) {
        Function2[] observers;
        synchronized (LOCK) {
            observers = writeObservers.toArray(new Function2[0]);
        }
        Set changed = Collections.singleton(state);
        for (Function2 observer : observers) {
            observer.invoke(changed, null);
        }
    }

    /**
     * Installs observer as this thread's read observer and returns the one it replaces; pass the
     * returned value to restoreReadObserver when done.
     */
    public static Function1 setReadObserver(Function1 observer) {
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
    public static Object withoutReadObserver(kotlin.jvm.functions.Function0 block) {
        Function1 previous = setReadObserver(null);
        try {
            return block.invoke();
        } finally {
            restoreReadObserver(previous);
        }
    }

    /**
     * Registers observer(changedSet, null) for every write; the returned handle removes it when
     * invoked.
     */
    public static kotlin.jvm.functions.Function0 registerWriteObserver(Function2 observer) {
        synchronized (LOCK) {
            writeObservers.add(observer);
        }
        return () -> {
            unregisterWriteObserver(observer);
            return kotlin.Unit.INSTANCE;
        };
    }

    static void unregisterWriteObserver(Function2 observer) {
        synchronized (LOCK) {
            writeObservers.remove(observer);
        }
    }
}
