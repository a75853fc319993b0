package unnamed;

import java.util.HashSet;

import kotlin.jvm.functions.Function2;

/**
 * Scope of one restart group. block (written by the code after endRestartGroup returns the
 * scope; some code names it updateBlock) composes the group again when invoked with the composer.
 * The state objects read while the group last ran are kept here; a write to one of them
 * invalidates the scope, and the composition's recomposer runs it on the next frame.
 */
public final class RecomposeScope implements ks1 {
    public Function2 block;
    public Function2 updateBlock;
    /** The composition this scope belongs to. */
    public final Composition owner;
    public final SlotGroup group;
    public boolean requiresRecompose;
    public boolean used;
    public boolean released;

    private HashSet<Object> reads = new HashSet<>();
    private HashSet<Object> pendingReads;

    public RecomposeScope(Composition owner, SlotGroup group) {
        this.owner = owner;
        this.group = group;
    }

    /** Schedules this scope to be composed again. */
    public void invalidate() {
        // A released scope has left the table, so invalidating it schedules nothing.
        if (!this.released) {
            this.owner.invalidate(this);
        }
    }

    public boolean isValid() {
        return !this.released;
    }

    void beginReads() {
        this.pendingReads = new HashSet<>();
    }

    void recordRead(Object state) {
        // used is set even for reads made outside a recording pass.
        this.used = true;
        // Reads outside beginReads and commitReads are not kept, so they never invalidate the
        // scope.
        if (this.pendingReads != null) {
            this.pendingReads.add(state);
        }
    }

    /** The reads of the pass that just ended replace those of the pass before. */
    void commitReads() {
        // A commit without a begin gives an empty set, which drops every observation of the scope.
        HashSet<Object> next = this.pendingReads != null ? this.pendingReads : new HashSet<>();
        this.pendingReads = null;
        // The old set goes with the new one, so the owner can tell which states were dropped and
        // which were added.
        this.owner.updateObservations(this, this.reads, next);
        this.reads = next;
    }

    /** The group was skipped: the reads of its last run still hold. */
    void discardReads() {
        // reads stays as it is, so the states read at the last run still invalidate the scope.
        this.pendingReads = null;
    }

    /** The group left the table: nothing it read may invalidate it any more. */
    void release() {
        this.released = true;
        this.owner.updateObservations(this, this.reads, new HashSet<>());
        this.reads = new HashSet<>();
    }

    /** Composes the group again through its block. */
    void compose(Composer composer) {
        // block wins; updateBlock is used only when block was never set.
        Function2 restart = this.block != null ? this.block : this.updateBlock;
        if (restart == null) {
            // Neither block set: the group never got its restart block, and composing it again is
            // an error.
            throw new IllegalStateException("Invalid restart scope");
        }
        restart.invoke(composer, Integer.valueOf(1));
    }

    @Override
    public String toString() {
        return "RecomposeScope(" + this.group + ")";
    }
}
