package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A composition: the slot table of one piece of content, the composer that edits it, and the
 * applier of the node tree it emits. setContent composes content.invoke(composer, 0) right away;
 * after that, writes to state that a scope read invalidate that scope and the recomposer composes
 * the invalid scopes again (outermost first) on its next frame.
 */
public final class Composition {
    public final Applier applier;
    public final Recomposer recomposer;
    public final Composer composer;
    final SlotGroup root = new SlotGroup(0, null, SlotGroup.PLAIN);
    Function2 content;
    private LocalMap parentLocals = LocalMap.EMPTY;
    private boolean disposed;

    /** State object -> scopes that read it in their last run. */
    private final HashMap<Object, Set<RecomposeScope>> observations = new HashMap<>();
    private final LinkedHashSet<RecomposeScope> invalid = new LinkedHashSet<>();
    private final Function0 unregisterWrites;

    public Composition(Applier applier, Recomposer recomposer) {
        this.applier = applier;
        this.recomposer = recomposer;
        this.composer = new Composer(this, applier);
        // Registered here and removed in dispose, so writes reach this composition only while it
        // is alive.
        this.unregisterWrites = SnapshotRegistry.registerWriteObserver(state -> {
            onStateWritten(state);
            return Unit.INSTANCE;
        });
        recomposer.register(this);
    }

    /** Locals the host provides to everything in this composition. */
    public void setParentLocals(LocalMap locals) {
        // Null is stored as LocalMap.EMPTY, so getParentLocals never returns null.
        this.parentLocals = locals == null ? LocalMap.EMPTY : locals;
    }

    public LocalMap getParentLocals() {
        return this.parentLocals;
    }

    /** Composes content now; later calls replace the content and compose it again. */
    public void setContent(Function2 content) {
        if (this.disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        this.composer.composeRoot(this.root, content, this.parentLocals, false);
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    public boolean hasInvalidations() {
        synchronized (SnapshotRegistry.lock) {
            return !this.invalid.isEmpty();
        }
    }

    /** Forgets every remembered value (disposing effects) and clears the node tree. */
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        // Stops write notifications and frame scheduling before teardown, so no scope is
        // invalidated or scheduled while it runs.
        this.unregisterWrites.invoke();
        this.recomposer.unregister(this);
        synchronized (SnapshotRegistry.lock) {
            this.invalid.clear();
        }
        this.applier.onBeginChanges();
        this.applier.clear();
        this.applier.onEndChanges();
        // Remembered values are forgotten only after the applier has cleared the node tree.
        this.composer.forgetAll(this.root);
        synchronized (SnapshotRegistry.lock) {
            this.observations.clear();
        }
    }

    /** Schedules scope to compose again; instance (the changed value, if known) is not needed here. */
    public void invalidate(RecomposeScope scope, Object instance) {
        invalidate(scope);
    }

    void invalidate(RecomposeScope scope) {
        if (this.disposed) {
            return;
        }
        boolean added;
        synchronized (SnapshotRegistry.lock) {
            added = this.invalid.add(scope);
        }
        // A frame is scheduled only when the scope was not already pending, so repeated writes
        // schedule one frame.
        if (added) {
            this.recomposer.scheduleFrame();
        }
    }

    /** True (and the scope no longer pending) when scope was invalid. */
    boolean takeInvalid(RecomposeScope scope) {
        synchronized (SnapshotRegistry.lock) {
            return this.invalid.remove(scope);
        }
    }

    void updateObservations(RecomposeScope scope, Set<Object> before, Set<Object> after) {
        synchronized (SnapshotRegistry.lock) {
            for (Object state : before) {
                // The scope stops observing states it no longer read, and states left with no
                // readers leave the map.
                if (!after.contains(state)) {
                    Set<RecomposeScope> readers = this.observations.get(state);
                    if (readers != null) {
                        readers.remove(scope);
                        if (readers.isEmpty()) {
                            this.observations.remove(state);
                        }
                    }
                }
            }
            for (Object state : after) {
                this.observations.computeIfAbsent(state, k -> new HashSet<>()).add(scope);
            }
        }
    }

    private void onStateWritten(Object state) {
        ArrayList<RecomposeScope> toInvalidate = new ArrayList<>();
        // Readers are copied under the lock and invalidated after it is released, so
        // scope.invalidate runs without the lock held.
        synchronized (SnapshotRegistry.lock) {
            Set<RecomposeScope> readers = this.observations.get(state);
            if (readers != null) {
                toInvalidate.addAll(readers);
            }
        }
        for (RecomposeScope scope : toInvalidate) {
            scope.invalidate();
        }
    }

    /**
     * Composes the invalid scopes again, outermost first; a scope composed as part of an outer
     * one is not composed twice. Returns true when scopes were invalidated again meanwhile.
     */
    boolean recomposePending() {
        // At most 16 rounds per call; invalidations still left after that make the method return
        // true.
        for (int round = 0; round < 16; round++) {
            ArrayList<RecomposeScope> pending;
            synchronized (SnapshotRegistry.lock) {
                if (this.invalid.isEmpty()) {
                    return false;
                }
                pending = new ArrayList<>(this.invalid);
            }
            // Shallower groups come first, so an enclosing scope is composed before the scopes
            // inside it.
            Collections.sort(pending, (a, b) -> Integer.compare(a.group.depth(), b.group.depth()));
            for (RecomposeScope scope : pending) {
                // Released or removed scopes are dropped from the pending set without composing.
                if (scope.released || scope.group.removed) {
                    takeInvalid(scope);
                    continue;
                }
                // False when composing an earlier scope this round has already taken this one.
                if (takeInvalid(scope)) {
                    RecomposeScope target = restartable(scope);
                    if (target != null) {
                        target.requiresRecompose = true;
                        // The target may be an enclosing scope; taking it here stops it from being
                        // composed again later in this round.
                        takeInvalid(target);
                        this.composer.recomposeScope(target);
                    }
                }
            }
        }
        return hasInvalidations();
    }

    /** scope, or when it has no restart block, the nearest enclosing scope that has one. */
    private RecomposeScope restartable(RecomposeScope scope) {
        for (SlotGroup g = scope.group; g != null; g = g.parent) {
            RecomposeScope candidate = g.scope;
            if (candidate != null && !candidate.released && (candidate.block != null || candidate.updateBlock != null)) {
                return candidate;
            }
        }
        return null;
    }

    /** Number of groups in the table (for diagnostics and tests). */
    public int groupCount() {
        // Minus one leaves out the root group itself.
        return count(this.root) - 1;
    }

    private static int count(SlotGroup group) {
        int n = 1;
        for (SlotGroup child : group.children) {
            n += count(child);
        }
        return n;
    }
}
