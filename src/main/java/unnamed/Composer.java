package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composer that compiled composable code talks to. It walks the composition's slot table
 * (a tree of SlotGroup) while the code runs: a group whose key matches the one stored at the
 * cursor is entered and its slots are read back in order; a group whose key changed is replaced
 * (a later sibling with that key is moved up, otherwise a new group is inserted) and groups left
 * over at the end of their parent are removed, forgetting what they remembered and removing their
 * nodes. Node groups create or reuse nodes through the composition's Applier right away, so the
 * node tree is up to date when a pass ends. Restart groups own a RecomposeScope; state read while
 * a scope composes is recorded against it, and the scope's block composes it again alone.
 *
 * Several spellings of one call are served by the same method (endGroup/end/endNode,
 * shouldExecute/shouldCompose/shouldRender/shouldRun, rememberedValue/remembered/nextCachedValue,
 * ...), and the compound key hash is readable under each field name the code uses.
 */
public final class Composer {
    public boolean inserting;
    /**
     * setKeyHash writes every spelling of the key hash, T included, at once, so any of them reads
     * the same value.
     */
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compositeKey;
    public long compoundKey;
    public long keyHash;
    /** inserting and the compound key hash as the shrunk framework files read them. */
    public boolean S;
    public long T;

    public final Composition composition;
    private final Applier applier;

    /** Cursor position inside one group. */
    private static final class Frame {
        final SlotGroup group;
        int childIndex;
        int slotIndex;
        boolean inserting;
        boolean skipped;
        /** A frame that a single-scope recomposition starts in; it is never ended. */
        boolean boundary;
        LocalMap savedLocals;
        boolean savedProvidersInvalid;
        Frame parent;

        Frame(SlotGroup group) {
            this.group = group;
        }
    }

    /** A node whose children are being visited. */
    private static final class NodeFrame {
        final Object node;
        final int indexInParent;
        final boolean inserted;
        int childIndex;
        /**
         * Each entry is {block, value}; flushNodeUpdates runs them in recording order.
         */
        final ArrayList<Object[]> pendingUpdates = new ArrayList<>();

        NodeFrame(Object node, int indexInParent, boolean inserted) {
            this.node = node;
            this.indexInParent = indexInParent;
            this.inserted = inserted;
        }
    }

    private Frame top;
    private final ArrayList<NodeFrame> nodes = new ArrayList<>();
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();
    private LocalMap locals = LocalMap.EMPTY;
    private boolean providersInvalid;
    private boolean composing;

    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();

    /**
     * A state read while a restart group composes is recorded against the innermost one; reads
     * outside any restart group are not recorded.
     */
    private final Function1 readObserver = state -> {
        RecomposeScope scope = currentRecomposeScope();
        if (scope != null) {
            scope.recordRead(state);
        }
        return Unit.INSTANCE;
    };

    public Composer(Composition composition, Applier applier) {
        this.composition = composition;
        this.applier = applier;
    }

    // ----- passes -------------------------------------------------------------------------------

    public boolean isComposing() {
        return this.composing;
    }

    /** The group being composed now, or null between passes. */
    public SlotGroup currentGroup() {
        return this.composing && this.top != null ? this.top.group : null;
    }

    /** Composes content from the root of the table (the whole composition). */
    void composeRoot(SlotGroup root, Function2 content, LocalMap parentLocals, boolean force) {
        // Throws if a pass is already running. endPass restores the previous read observer, and
        // the finally runs it even when composing fails.
        Function1 previousObserver = beginPass();
        try {
            Frame frame = new Frame(root);
            // An empty table means a first pass that inserts everything; later passes compare
            // against what is stored.
            frame.inserting = root.children.isEmpty();
            frame.savedLocals = parentLocals;
            pushFrame(frame);
            this.locals = parentLocals;
            // Frames inherit providersInvalid, so force reaches the whole tree and no restart
            // group skips its body.
            this.providersInvalid = force;
            setKeyHash(0L);
            // Top-level nodes are counted from index 0 of the applier's current node.
            this.nodes.add(new NodeFrame(this.applier.getCurrent(), 0, false));
            composeRootContent(content);
            endGroupInternal();
            this.nodes.clear();
        } finally {
            endPass(previousObserver);
        }
    }

    /** The root restart group: its body always runs, re-running its scope composes it again. */
    private void composeRootContent(Function2 content) {
        startRestartGroup(200);
        boolean contentChanged = changedInstance(content);
        // A different content instance passes changed 1 (bit 0), which shouldExecute treats as
        // forcing the body.
        content.invoke(this, Integer.valueOf(contentChanged ? 1 : 0));
        RecomposeScope scope = endRestartGroup();
        if (scope != null) {
            // The block reads composition.content when it runs, so recomposing the root uses
            // whatever content was set last.
            scope.block = (composer, changed) -> {
                ((Composer) composer).composeRootContent(this.composition.content);
                return Unit.INSTANCE;
            };
        }
    }

    /** Composes one invalidated scope again, in place, leaving the rest of the table as it is. */
    void recomposeScope(RecomposeScope scope) {
        SlotGroup group = scope.group;
        // Nothing is done for a released scope (collectForgotten releases it when its group is
        // removed) or for a group without parent.
        if (group == null || scope.released || group.parent == null) {
            return;
        }
        Function1 previousObserver = beginPass();
        // Counted so the finally goes up exactly as many nodes as it went down, even when
        // composing throws.
        int downs = 0;
        try {
            // Node ancestors, outermost first, so the applier can be walked down to them.
            ArrayList<SlotGroup> path = new ArrayList<>();
            for (SlotGroup g = group.parent; g != null; g = g.parent) {
                path.add(0, g);
            }
            this.nodes.add(new NodeFrame(this.applier.getCurrent(), 0, false));
            for (SlotGroup g : path) {
                // Only node groups have a node in the applier's tree; plain groups are passed
                // over.
                if (g.isNode()) {
                    this.applier.down(g.node);
                    downs++;
                    this.nodes.add(new NodeFrame(g.node, 0, false));
                }
            }
            // Nodes that come before this group inside its enclosing node.
            int before = 0;
            SlotGroup inner = group;
            while (true) {
                SlotGroup parent = inner.parent;
                int index = parent.children.indexOf(inner);
                for (int i = 0; i < index; i++) {
                    before += parent.children.get(i).nodeCount();
                }
                if (parent.isNode() || parent.parent == null) {
                    break;
                }
                inner = parent;
            }
            lastNode().childIndex = before;

            // The boundary frame stands at the group's place in its parent, with its slot cursor
            // at the end, so the parent's slots are neither read nor trimmed.
            Frame frame = new Frame(group.parent);
            frame.boundary = true;
            frame.childIndex = group.parent.children.indexOf(group);
            frame.slotIndex = group.parent.slots.size();
            frame.savedLocals = group.locals;
            pushFrame(frame);
            // These are the locals stored when the restart group last started.
            this.locals = group.locals != null ? group.locals : LocalMap.EMPTY;
            this.providersInvalid = false;
            // The key hash the group had when it started, so its children hash the same way again.
            setKeyHash(group.parentKeyHash);
            scope.compose(this);
            // The block ended its own group; only the boundary frame is left.
            while (this.top != null && !this.top.boundary) {
                endGroupInternal();
            }
            // The boundary frame is dropped, not ended, because ending it would remove the
            // parent's later children.
            this.top = null;
        } finally {
            for (int i = 0; i < downs; i++) {
                this.applier.up();
            }
            this.nodes.clear();
            endPass(previousObserver);
        }
    }

    private Function1 beginPass() {
        // One Composer has one cursor, so passes never nest.
        if (this.composing) {
            throw new IllegalStateException("Reentrant composition is not supported");
        }
        this.composing = true;
        this.applier.onBeginChanges();
        return SnapshotRegistry.setReadObserver(this.readObserver);
    }

    private void endPass(Function1 previousObserver) {
        SnapshotRegistry.restoreReadObserver(previousObserver);
        this.top = null;
        this.scopes.clear();
        this.inserting = false;
        this.S = false;
        this.composing = false;
        this.applier.onEndChanges();
        // Runs after onEndChanges, so observers and effects see the finished node tree.
        dispatchRememberEvents();
    }

    /** Forgotten values first (last stored first), then remembered ones, then side effects. */
    private void dispatchRememberEvents() {
        // Copied and cleared first, so events raised by the callbacks wait for the next dispatch
        // instead of changing these lists mid-loop.
        ArrayList<RememberObserver> forgotten = new ArrayList<>(this.forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(this.remembering);
        ArrayList<Function0> effects = new ArrayList<>(this.sideEffects);
        this.forgetting.clear();
        this.remembering.clear();
        this.sideEffects.clear();
        // A group's own slots are collected before its children's. In reverse, children's values
        // are forgotten before their parent's, and later slots before earlier ones.
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    /** Forgets everything the table remembers; used when the composition is disposed. */
    void forgetAll(SlotGroup root) {
        collectForgotten(root);
        root.children.clear();
        root.slots.clear();
        dispatchRememberEvents();
    }

    // ----- groups -------------------------------------------------------------------------------

    private void pushFrame(Frame frame) {
        frame.parent = this.top;
        // A frame without its own locals saves the current ones. endGroupInternal restores them,
        // so values a provider group sets end with that group.
        if (frame.savedLocals == null) {
            frame.savedLocals = this.locals;
        }
        frame.savedProvidersInvalid = this.providersInvalid;
        this.top = frame;
        this.inserting = frame.inserting;
        this.S = this.inserting;
    }

    private NodeFrame lastNode() {
        return this.nodes.get(this.nodes.size() - 1);
    }

    private void setKeyHash(long hash) {
        this.T = hash;
        this.compoundKeyHash = hash;
        this.compositeKeyHash = hash;
        this.compositeKey = hash;
        this.compoundKey = hash;
        this.keyHash = hash;
    }

    private void startGroupInternal(int key, Object dataKey, int kind) {
        Frame frame = this.top;
        SlotGroup parent = frame.group;
        SlotGroup group = null;
        boolean inserted = false;
        if (!frame.inserting) {
            ArrayList<SlotGroup> children = parent.children;
            int at = frame.childIndex;
            // A group is reused only when its key, data key and kind all match.
            if (at < children.size() && children.get(at).matches(key, dataKey) && children.get(at).kind == kind) {
                group = children.get(at);
            } else {
                // A later sibling with this key moves up, with its nodes.
                for (int j = at + 1; j < children.size(); j++) {
                    SlotGroup candidate = children.get(j);
                    if (candidate.matches(key, dataKey) && candidate.kind == kind) {
                        int nodeStart = lastNode().childIndex;
                        int from = nodeStart;
                        for (int k = at; k < j; k++) {
                            from += children.get(k).nodeCount();
                        }
                        int count = candidate.nodeCount();
                        if (count > 0 && from != nodeStart) {
                            this.applier.move(from, nodeStart, count);
                        }
                        children.remove(j);
                        children.add(at, candidate);
                        group = candidate;
                        break;
                    }
                }
            }
        }
        if (group == null) {
            group = new SlotGroup(key, dataKey, kind);
            group.parent = parent;
            // Inserted at the cursor. The unmatched groups from there on shift right, and unless a
            // later start matches them they are removed when the parent ends.
            parent.children.add(frame.childIndex, group);
            inserted = true;
        }
        frame.childIndex++;
        // Kept so endGroupInternal and recomposeScope can restore the parent's hash.
        group.parentKeyHash = this.compoundKeyHash;
        Frame child = new Frame(group);
        // Everything under a new group is new as well.
        child.inserting = frame.inserting || inserted;
        pushFrame(child);
        // Example: parent hash 0 and key 200 give 200. A child with key 201 then gets
        // rotateLeft(200, 3) ^ 201 = 1600 ^ 201 = 1673.
        int part = dataKey != null ? dataKey.hashCode() : key;
        setKeyHash(Long.rotateLeft(this.compoundKeyHash, 3) ^ part);
    }

    private void endGroupInternal() {
        Frame frame = this.top;
        SlotGroup group = frame.group;
        // Children and slots after the cursor were not visited this pass and are removed; a new
        // group has nothing stored to compare.
        if (!frame.inserting) {
            removeChildrenFrom(group, frame.childIndex);
            trimSlots(group, frame.slotIndex);
        }
        this.top = frame.parent;
        this.locals = frame.savedLocals;
        this.providersInvalid = frame.savedProvidersInvalid;
        setKeyHash(group.parentKeyHash);
        this.inserting = this.top != null && this.top.inserting;
        this.S = this.inserting;
    }

    /** Removes the children of group from index on, with their nodes and remembered values. */
    private void removeChildrenFrom(SlotGroup group, int index) {
        ArrayList<SlotGroup> children = group.children;
        if (index >= children.size()) {
            return;
        }
        int count = 0;
        // The removed groups' nodes sit right after the node cursor, which has passed every
        // visited child.
        for (int i = index; i < children.size(); i++) {
            count += children.get(i).nodeCount();
        }
        if (count > 0) {
            this.applier.remove(lastNode().childIndex, count);
        }
        for (int i = index; i < children.size(); i++) {
            collectForgotten(children.get(i));
        }
        while (children.size() > index) {
            children.remove(children.size() - 1);
        }
    }

    private void trimSlots(SlotGroup group, int size) {
        ArrayList<Object> slots = group.slots;
        while (slots.size() > size) {
            Object value = slots.remove(slots.size() - 1);
            // Only RememberObserver values are wrapped; plain remembered values are dropped
            // without notice.
            if (value instanceof WrappedValue) {
                this.forgetting.add(((WrappedValue) value).value);
            }
        }
    }

    private void collectForgotten(SlotGroup group) {
        for (Object value : group.slots) {
            if (value instanceof WrappedValue) {
                this.forgetting.add(((WrappedValue) value).value);
            }
        }
        for (SlotGroup child : group.children) {
            collectForgotten(child);
        }
        // Marked removed and its scope released, so recomposeScope ignores it later.
        group.removed = true;
        if (group.scope != null) {
            group.scope.release();
        }
    }

    public void startGroup(int key) {
        startGroupInternal(key, null, SlotGroup.PLAIN);
    }

    public void startGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey, SlotGroup.PLAIN);
    }

    public void startReplaceableGroup(int key) {
        startGroupInternal(key, null, SlotGroup.PLAIN);
    }

    public void startReplaceGroup(int key) {
        startGroupInternal(key, null, SlotGroup.PLAIN);
    }

    public void startMovableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey, SlotGroup.MOVABLE);
    }

    /** Groups content under an object key, as key(...) and reusable content do. */
    public void startReusableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey, SlotGroup.REUSABLE);
    }

    public void endGroup() {
        endGroupInternal();
    }

    public void endReplaceableGroup() {
        endGroupInternal();
    }

    public void endReplaceGroup() {
        endGroupInternal();
    }

    public void endMovableGroup() {
        endGroupInternal();
    }

    public void endReusableGroup() {
        endGroupInternal();
    }

    /** Ends the current group; true when it is a node group. */
    public void end(boolean isNode) {
        if (isNode) {
            endNodeInternal();
        } else {
            endGroupInternal();
        }
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    public void endNode() {
        endNodeInternal();
    }

    public Composer startRestartGroup(int key) {
        startGroupInternal(key, null, SlotGroup.RESTART);
        SlotGroup group = this.top.group;
        // Stored so that recomposing this scope alone starts with the same locals.
        group.locals = this.locals;
        RecomposeScope scope = group.scope;
        if (scope == null) {
            scope = new RecomposeScope(this.composition, group);
            group.scope = scope;
        } else if (this.composition.takeInvalid(scope)) {
            scope.requiresRecompose = true;
        }
        scope.beginReads();
        this.scopes.add(scope);
        return this;
    }

    /** The scope of the restart group being ended when its body ran, or null when it was skipped. */
    public RecomposeScope endRestartGroup() {
        RecomposeScope scope = this.scopes.remove(this.scopes.size() - 1);
        // Read before endGroupInternal pops the frame.
        boolean skipped = this.top.skipped;
        endGroupInternal();
        scope.requiresRecompose = false;
        // For a skipped body the reads begun in startRestartGroup are dropped and null is
        // returned, so the caller keeps the scope's old block.
        if (skipped) {
            scope.discardReads();
            return null;
        }
        scope.commitReads();
        return scope;
    }

    public RecomposeScope endScope() {
        return endRestartGroup();
    }

    public RecomposeScope currentRecomposeScope() {
        return this.scopes.isEmpty() ? null : this.scopes.get(this.scopes.size() - 1);
    }

    public RecomposeScope getRecomposeScope() {
        return currentRecomposeScope();
    }

    /** Marks scope as used, so invalidating it (e.g. by a changed lambda) re-runs it. */
    public void recordUsed(RecomposeScope scope) {
        if (scope != null) {
            scope.used = true;
        }
    }

    /** True when the current restart group may skip its body: nothing forces it to run. */
    public boolean getSkipping() {
        // A new group, or changed provided values, always runs the body.
        if (this.inserting || this.providersInvalid) {
            return false;
        }
        RecomposeScope scope = currentRecomposeScope();
        // Outside any restart group nothing skips.
        return scope != null && !scope.requiresRecompose;
    }

    public boolean shouldExecute(boolean parametersChanged, int flags) {
        // Bit 0 of flags forces the body to run.
        return parametersChanged || (flags & 1) != 0 || !getSkipping();
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    /** Keeps the rest of the current group as it is (its slots, child groups and nodes). */
    public void skipToGroupEnd() {
        Frame frame = this.top;
        SlotGroup group = frame.group;
        if (frame.inserting) {
            return;
        }
        int count = 0;
        for (int i = frame.childIndex; i < group.children.size(); i++) {
            count += group.children.get(i).nodeCount();
        }
        // The node cursor moves past the kept nodes, so later nodes go after them.
        lastNode().childIndex += count;
        frame.childIndex = group.children.size();
        frame.slotIndex = group.slots.size();
        // endRestartGroup reads this to drop the reads and return null.
        frame.skipped = true;
    }

    public void skipContent() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    /** Skips the body of the current composable lambda (same as skipToGroupEnd). */
    public void skipCurrentGroup() {
        skipToGroupEnd();
    }

    // ----- slots --------------------------------------------------------------------------------

    private Object nextSlot() {
        Frame frame = this.top;
        ArrayList<Object> slots = frame.group.slots;
        int index = frame.slotIndex++;
        // Returns EMPTY for a new group, or for a read past the stored slots.
        if (frame.inserting || index >= slots.size()) {
            return ComposerSentinels.EMPTY;
        }
        return slots.get(index);
    }

    /** Stores value in the slot just read; in a new group, slots are appended in order. */
    private void updateSlot(Object value) {
        Frame frame = this.top;
        ArrayList<Object> slots = frame.group.slots;
        if (frame.inserting) {
            slots.add(value);
            return;
        }
        // This is the slot nextSlot just read. Example: with 2 stored slots, a read at index 4
        // pads indexes 2 and 3 with EMPTY, then appends the value at 4.
        int index = frame.slotIndex - 1;
        while (slots.size() < index) {
            slots.add(ComposerSentinels.EMPTY);
        }
        if (index == slots.size()) {
            slots.add(value);
            return;
        }
        Object old = slots.set(index, value);
        // An observer whose slot is overwritten is forgotten after the pass.
        if (old instanceof WrappedValue && old != value) {
            this.forgetting.add(((WrappedValue) old).value);
        }
    }

    /** The value remembered at this position, or ComposerSentinels.EMPTY when there is none. */
    public Object rememberedValue() {
        Object value = nextSlot();
        if (value instanceof WrappedValue) {
            return ((WrappedValue) value).value;
        }
        return value;
    }

    public void updateRememberedValue(Object value) {
        // Wrapped so that removal and trimming can find it and call onForgotten; onRemembered runs
        // after the pass.
        if (value instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) value;
            this.remembering.add(observer);
            updateSlot(new WrappedValue(observer));
        } else {
            updateSlot(value);
        }
    }

    public Object remembered() {
        return rememberedValue();
    }

    public void remember(Object value) {
        updateRememberedValue(value);
    }

    public Object nextCachedValue() {
        return rememberedValue();
    }

    public void updateCachedValue(Object value) {
        updateRememberedValue(value);
    }

    /** The remembered value, computed by factory and stored the first time. */
    public Object cache(boolean invalid, Function0 factory) {
        Object value = rememberedValue();
        // EMPTY means nothing is stored yet; invalid recomputes even when a value is stored.
        if (invalid || value == ComposerSentinels.EMPTY) {
            value = factory.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

    /** True (and the new value stored) when value differs (equals) from the stored one. */
    public boolean changed(Object value) {
        Object previous = nextSlot();
        // A first read counts as changed whatever the value, because the slot held EMPTY.
        if (previous == ComposerSentinels.EMPTY || !(previous == null ? value == null : previous.equals(value))) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    /** True (and the new value stored) when value is not the instance stored. */
    public boolean changedInstance(Object value) {
        Object previous = nextSlot();
        if (previous != value) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed(Integer.valueOf(value));
    }

    public boolean changed(long value) {
        return changed(Long.valueOf(value));
    }

    public boolean changed(float value) {
        return changed(Float.valueOf(value));
    }

    public boolean changed(double value) {
        return changed(Double.valueOf(value));
    }

    public boolean changed(boolean value) {
        return changed(Boolean.valueOf(value));
    }

    public boolean changed(char value) {
        return changed(Character.valueOf(value));
    }

    public boolean changed(byte value) {
        return changed(Byte.valueOf(value));
    }

    public boolean changed(short value) {
        return changed(Short.valueOf(value));
    }

    public boolean changedObject(Object value) {
        return changed(value);
    }

    public boolean hasChanged(Object value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedDouble(double value) {
        return changed(value);
    }

    // ----- nodes --------------------------------------------------------------------------------

    public void startNode() {
        // Updates pending for the enclosing node run before a child node starts, so they come
        // before its children.
        flushNodeUpdates();
        startGroupInternal(125, null, SlotGroup.NODE);
    }

    public void startReusableNode() {
        startNode();
    }

    /** Creates the node of the node group just started (only while inserting). */
    public void createNode(Function0 factory) {
        Object node = factory.invoke();
        this.top.group.node = node;
        NodeFrame parent = lastNode();
        // Inserted top-down now at the parent's node cursor; indexInParent keeps that index for
        // the bottom-up insert in endNode.
        this.applier.insertTopDown(parent.childIndex, node);
        this.applier.down(node);
        this.nodes.add(new NodeFrame(node, parent.childIndex, true));
    }

    /** Goes into the existing node of the node group just started. */
    public void useNode() {
        Object node = this.top.group.node;
        this.applier.down(node);
        this.nodes.add(new NodeFrame(node, lastNode().childIndex, false));
    }

    public void reuseNode() {
        useNode();
    }

    private void endNodeInternal() {
        Frame frame = this.top;
        // The cursors go to the end, so the endGroupInternal below finds nothing more to remove.
        if (!frame.inserting) {
            removeChildrenFrom(frame.group, frame.childIndex);
            trimSlots(frame.group, frame.slotIndex);
            frame.childIndex = frame.group.children.size();
            frame.slotIndex = frame.group.slots.size();
        }
        // This node's pending updates run before the applier goes back up.
        flushNodeUpdates();
        NodeFrame node = this.nodes.remove(this.nodes.size() - 1);
        this.applier.up();
        if (node.inserted) {
            // A new node gets both inserts: top-down when created, and bottom-up here once its
            // children exist.
            this.applier.insertBottomUp(node.indexInParent, node.node);
        }
        // The parent's node cursor passes this node.
        lastNode().childIndex++;
        endGroupInternal();
    }

    /** The node being built or updated. */
    public Object getCurrentNode() {
        return lastNode().node;
    }

    /** Applies block(node, value) to the current node, in order with the other updates. */
    public void apply(Object value, Function2 block) {
        lastNode().pendingUpdates.add(new Object[] {block, value});
    }

    /** Runs the node updates recorded so far for the current node. */
    public void flushNodeUpdates() {
        if (this.nodes.isEmpty()) {
            return;
        }
        NodeFrame node = lastNode();
        if (node.pendingUpdates.isEmpty()) {
            return;
        }
        // Copied and cleared, so updates recorded by a running update wait for the next flush.
        ArrayList<Object[]> updates = new ArrayList<>(node.pendingUpdates);
        node.pendingUpdates.clear();
        for (Object[] update : updates) {
            ((Function2) update[0]).invoke(node.node, update[1]);
        }
    }

    // ----- composition locals -------------------------------------------------------------------

    public LocalMap currentLocalMap() {
        return this.locals;
    }

    public LocalMap currentLocals() {
        return this.locals;
    }

    public LocalMap getCurrentCompositeLocalMap() {
        return this.locals;
    }

    public LocalMap getCurrentCompositionLocalMap() {
        return this.locals;
    }

    public LocalMap currentCompositionLocalMap() {
        return this.locals;
    }

    /** The value of local here: the holder provided for it, else its default, read with the current locals. */
    public Object consume(StateProducer local) {
        Object holder = this.locals.getHolder(local);
        if (holder == null) {
            holder = local.getState();
        }
        // Transformed with the current locals, so a default can depend on other locals.
        return ((Transformer) holder).transform(this.locals);
    }

    public Object readLocal(StateProducer local) {
        return consume(local);
    }

    /**
     * Starts a group in which the given values are provided. Children that read a local do not
     * skip when the provided values differ from those of the previous pass.
     */
    public void startProviders(ProvidedValue[] values) {
        LocalMap parentLocals = this.locals;
        startGroupInternal(201, null, SlotGroup.PLAIN);
        // The group's first slot holds the map provided in the previous pass.
        Object stored = nextSlot();
        LocalMap previous = stored instanceof LocalMap ? (LocalMap) stored : null;
        LocalMap provided = parentLocals;
        for (ProvidedValue value : values) {
            StateProducer local = value.provider;
            Object oldHolder = previous != null ? previous.getHolder(local) : null;
            // The old holder is handed to resolve so that it can be reused.
            provided = provided.with(local, local.resolve(value, (Transformer) oldHolder));
        }
        boolean changed = previous == null || !previous.equals(provided);
        if (changed) {
            updateSlot(provided);
        }
        this.locals = provided;
        // Only a change against a previous pass invalidates; the flag is restored when this group
        // ends.
        this.providersInvalid = this.providersInvalid || (previous != null && changed);
    }

    public void endProviders() {
        endGroupInternal();
    }

    public void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[] {value});
    }

    public void endProvider() {
        endProviders();
    }

    // ----- effects ------------------------------------------------------------------------------

    /** Runs effect after the current pass has changed the node tree. */
    public void recordSideEffect(Function0 effect) {
        this.sideEffects.add(effect);
    }

    /** Context (main dispatcher and a job of the composition) for effects launched from here. */
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return this.composition.recomposer.getEffectContext();
    }

    // ----- default-argument groups -------------------------------------------------------------

    /** Opens the group in which a composable computes its default arguments. */
    public void startDefaults() {
        startGroupInternal(-127, null, SlotGroup.PLAIN);
    }

    public void endDefaults() {
        endGroupInternal();
    }

    /** True when stored defaults cannot be reused: the body runs anyway or locals changed. */
    public boolean getDefaultsInvalid() {
        return !getSkipping() || this.providersInvalid;
    }

    // ----- the same calls as the shrunk framework files spell them ------------------------------

    public Composer Y(int key) {
        return startRestartGroup(key);
    }

    public RecomposeScope r() {
        return endRestartGroup();
    }

    public boolean N(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean c(float value) {
        return changed(value);
    }

    public Object K() {
        return rememberedValue();
    }

    public void g0(Object value) {
        updateRememberedValue(value);
    }

    public void W(int key) {
        startReplaceGroup(key);
    }

    public void X(int key) {
        startReplaceableGroup(key);
    }

    public void Z(Object dataKey) {
        startReusableGroup(207, dataKey);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void S() {
        startDefaults();
    }

    public void q() {
        endDefaults();
    }

    public boolean x() {
        return getDefaultsInvalid();
    }

    public void a0() {
        startReusableNode();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    public void j0() {
        useNode();
    }

    public Object j(StateProducer local) {
        return consume(local);
    }

    public LocalMap l() {
        return currentLocalMap();
    }

    @Override
    public String toString() {
        return "Composer(inserting=" + this.inserting + ", keyHash=" + this.compoundKeyHash + ")";
    }
}
