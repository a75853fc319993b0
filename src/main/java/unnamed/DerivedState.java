package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * State computed from other state (derivedStateOf). The calculation runs on first read with its
 * own read observer, which collects the state objects it depends on; a write to one of those marks
 * the value stale, and if the recomputed value differs (by the policy) the derived state reports
 * itself written, so only readers of the derived value are invalidated.
 */
public final class DerivedState implements ObservableState {
    private final Function0 calculation;
    private final PreferenceStore policy;
    private final Object lock = new Object();
    private Set<Object> dependencies = new HashSet<>();
    private boolean valid;
    private Object value;
    /** Removes the write watcher; set once the first calculation has run. */
    private kotlin.jvm.functions.Function0 unregister;

    public DerivedState(Function0 calculation, PreferenceStore policy) {
        this.calculation = calculation;
        // A null policy means the default store's equivalence is used.
        this.policy = policy == null ? PreferenceStore.defaultStore : policy;
    }

    @Override
    public Object getValue() {
        // The read is recorded even when the cached value is returned, so the reader is
        // invalidated when this value changes.
        SnapshotRegistry.recordRead(this);
        synchronized (this.lock) {
            if (this.valid) {
                return this.value;
            }
        }
        // Computed outside the lock, because the calculation reads other states. Two threads may
        // both compute, and the last result stored wins.
        return recompute();
    }

    /** Derived values are read-only; writing one is a programming error. */
    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("A derived state cannot be written");
    }

    private Object recompute() {
        HashSet<Object> reads = new HashSet<>();
        // Excludes this state itself, so a calculation that reads its own value does not depend on
        // itself.
        Function1 observer = state -> {
            if (state != this) {
                reads.add(state);
            }
            return Unit.INSTANCE;
        };
        // Restored in finally, so both nested calculations and exceptions leave the outer observer
        // as it was.
        Function1 previous = SnapshotRegistry.setReadObserver(observer);
        Object result;
        try {
            result = this.calculation.invoke();
        } finally {
            SnapshotRegistry.restoreReadObserver(previous);
        }
        synchronized (this.lock) {
            // Replaced, not merged: a state the latest calculation no longer reads stops making
            // this value stale.
            this.dependencies = reads;
            this.value = result;
            this.valid = true;
            // The write watcher is registered once per instance, on the first calculation.
            if (this.unregister == null) {
                this.unregister = SnapshotRegistry.registerWriteObserver(new WriteWatcher(this));
            }
        }
        return result;
    }

    /**
     * Watches writes for a derived state without keeping it alive: once the derived state is
     * garbage, the watcher removes itself.
     */
    private static final class WriteWatcher implements LambdaFunction {
        /**
         * Weak, so the registry's reference to the watcher does not keep the derived state alive.
         */
        private final WeakReference<DerivedState> target;

        WriteWatcher(DerivedState target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public Object invoke(Object state) {
            DerivedState derived = this.target.get();
            if (derived == null) {
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.observers.remove(this);
                }
            } else {
                derived.onWrite(state);
            }
            return Unit.INSTANCE;
        }
    }

    private void onWrite(Object changed) {
        Object old;
        synchronized (this.lock) {
            // An uncalculated or already stale value has nothing to compare against; the next read
            // recomputes it.
            if (!this.valid) {
                return;
            }
            if (!this.dependencies.contains(changed)) {
                return;
            }
            this.valid = false;
            old = this.value;
        }
        // Recomputed eagerly with reads unobserved, so whoever is currently reading does not pick
        // up this calculation's dependencies.
        Object next = SnapshotRegistry.withoutReadObserver(this::recompute);
        // Only a real change counts as a write. For example, if x goes from 1 to 2 and the
        // calculation is x > 0, the result is true both times, so nothing is written.
        if (!this.policy.equivalent(old, next)) {
            SnapshotRegistry.recordWrite(this);
        }
    }

    /** The dependencies of the last calculation. */
    public Set<Object> getDependencies() {
        synchronized (this.lock) {
            // A copy, so callers neither change the live set nor race with a recalculation.
            return new HashSet<>(this.dependencies);
        }
    }

    @Override
    public String toString() {
        // This never triggers a calculation.
        return "DerivedState(value=" + (this.valid ? this.value : "<not calculated>") + ")";
    }
}
