/*
 * Bundles many small callbacks into one class. The constructor keeps a receiver, an argument and
 * an integer kind, and invoke() casts the two objects to the types that kind needs and runs one
 * action. The actions cover key dispatch, accessibility scroll bookkeeping, bottom-sheet launches,
 * a slot-table search that builds a source trace, guarded state-flow updates in the control,
 * hosts, config, editor and logs view models, and a few geometry results. Most branches return
 * Unit; others return a Boolean, a rectangle, a trace or a packed value. Pairing a kind with
 * objects of other types fails at the casts with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;

import android.graphics.Rect;
import android.view.KeyEvent;

import com.zapret2.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunner implements ActionFunction {
    public final Object argument;
    /**
     * Chooses the branch in invoke(). Values 0 to 28 each have their own branch, and any other
     * value runs the default packed-offset calculation.
     */
    public final int kind;
    public final Object receiver;

    public ActionRunner(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Only kind 19 reads this. It starts true and is cleared when the list is not close enough
        // to the end of its loaded entries.
        boolean nearEnd = true;
        // Stays null unless kind 8 finds an attached node. Kind 8 and the unreachable log-tab path
        // both return it as it stands.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (this.kind) {
            case 0:
                // Kind 0 forwards the key event to the owner and returns whatever that dispatch
                // reports.
                return AndroidOwner.dispatchKeyEvent((AndroidOwner) target, (KeyEvent) arg);
            case 1: {
                ScrollObservation observation = (ScrollObservation) target;
                AccessibilityBridge bridge = (AccessibilityBridge) arg;
                ScrollAxisRange horizontal = observation.horizontalAxis;
                ScrollAxisRange vertical = observation.verticalAxis;
                Float lastHorizontal = observation.lastHorizontalValue;
                Float lastVertical = observation.lastVerticalValue;
                // Each delta is the axis's current value minus the value seen last time. It is 0
                // when the axis or its last value is missing. With a last value of 100 and a
                // current value of 140, deltaX is 40.
                float deltaX = (horizontal == null || lastHorizontal == null) ? 0.0f : ((Number) horizontal.value.invoke()).floatValue() - lastHorizontal.floatValue();
                float deltaY = (vertical == null || lastVertical == null) ? 0.0f : ((Number) vertical.value.invoke()).floatValue() - lastVertical.floatValue();
                // An observation that did not move is neither refreshed nor queued. This includes
                // a first observation whose last values are both still null.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = bridge.toVirtualViewId(observation.nodeId);
                    // The bounds of the two tracked nodes are refreshed first. An
                    // IllegalStateException while computing or setting them is swallowed, so the
                    // rest of the update still runs.
                    SemanticsTree.Entry firstEntry = (SemanticsTree.Entry) bridge.currentNodes().get(bridge.firstTrackedId);
                    if (firstEntry != null) {
                        try {
                            NodeInfoWrapper firstInfo = bridge.firstTrackedInfo;
                            if (firstInfo != null) {
                                Rect bounds = bridge.boundsInScreen(firstEntry);
                                firstInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    SemanticsTree.Entry secondEntry = (SemanticsTree.Entry) bridge.currentNodes().get(bridge.secondTrackedId);
                    if (secondEntry != null) {
                        try {
                            NodeInfoWrapper secondInfo = bridge.secondTrackedInfo;
                            if (secondInfo != null) {
                                Rect bounds = bridge.boundsInScreen(secondEntry);
                                secondInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // The view is invalidated only after both bound updates, so the redraw it
                    // requests sees the new bounds.
                    bridge.view.invalidate();
                    // When the scrolled node is still present and has a layout node, its axis
                    // ranges are queued under its virtual id. The subtree change is then reported.
                    SemanticsTree.Entry entry = (SemanticsTree.Entry) bridge.currentNodes().get(virtualId);
                    if (entry != null) {
                        LayoutNode node = entry.node;
                        if (node != null) {
                            LayoutNode layoutNode = node;
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    bridge.pendingHorizontalScrolls.put(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    bridge.pendingVerticalScrolls.put(virtualId, vertical);
                                }
                                bridge.notifySubtreeChanged(layoutNode);
                            }
                        }
                    }
                }
                // The baseline is stored even when nothing moved, so the next call measures its
                // delta from the current values.
                if (horizontal != null) {
                    observation.lastHorizontalValue = (Float) horizontal.value.invoke();
                }
                if (vertical != null) {
                    observation.lastVerticalValue = (Float) vertical.value.invoke();
                }
                return unit;
            }
            // Kind 2 runs the argument function and stores its result in the reference's value.
            case 2:
                ((FileRef) target).value = ((ActionFunction) arg).invoke();
                return unit;
            // Kind 3 passes the argument to the stored one-argument function.
            case 3: {
                LambdaFunction listStore = (LambdaFunction) target;
                listStore.invoke(arg);
                return unit;
            }
            // Kind 4 rebuilds the outline from the shape, using the draw host's current size and
            // layout direction, and replaces the previous outline.
            case 4: {
                BackgroundNode holder = (BackgroundNode) target;
                DrawContext drawHost = (DrawContext) arg;
                holder.outline = holder.shape.createOutline(drawHost.size(), drawHost.getLayoutDirection(), drawHost);
                return unit;
            }
            case 5: {
                TextFieldValue editorValue = (TextFieldValue) target;
                MutableState holder = (MutableState) arg;
                // Only selection and composition are compared. A value that differs just in its
                // text is therefore not written back.
                if (!TextRange.equal(editorValue.selection, ((TextFieldValue) holder.getValue()).selection) || !PathUtils.areEqual(editorValue.composition, ((TextFieldValue) holder.getValue()).composition)) {
                    holder.setValue(editorValue);
                }
                return unit;
            }
            // Kinds 6 and 7 launch a SheetAction on the scope and return true. Kind 7 launches
            // only when the sheet has a PartiallyExpanded anchor, but it still returns true either
            // way.
            case 6: {
                CoroutineScope controllerProvider = (CoroutineScope) target;
                SheetStateHolder scrollController = (SheetStateHolder) arg;
                Coroutines.launch(controllerProvider, null, null, new SheetAction(scrollController, null, 0), 3);
                return Boolean.TRUE;
            }
            case 7: {
                SheetStateHolder sheetState = (SheetStateHolder) target;
                CoroutineScope controllerProvider = (CoroutineScope) arg;
                if (((Boolean) sheetState.hasAnchorFor(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    Coroutines.launch(controllerProvider, null, null, new SheetAction(sheetState, null, 5), 3);
                }
                return Boolean.TRUE;
            }
            case 8: {
                ActionFunction boundsProvider = (ActionFunction) target;
                LayoutCoordinator measuredNode = (LayoutCoordinator) arg;
                // Bounds from the provider win when the provider exists and returns non-null.
                // Otherwise an attached node yields a rectangle at offset 0 with the node's size,
                // and a detached node yields null.
                if (boundsProvider != null) {
                    Rect2 bounds = (Rect2) boundsProvider.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!measuredNode.isAttached()) {
                    measuredNode = null;
                }
                if (measuredNode != null) {
                    result = Rect2.fromOffsetAndSize(0L, SizeUtils.toSize(measuredNode.getSize()));
                }
                return result;
            }
            // Kind 9 hands the interaction to the source through tryEmit.
            case 9: {
                InteractionSourceHolder eventSource = (InteractionSourceHolder) target;
                androidx.compose.foundation.interaction.Interaction event = (androidx.compose.foundation.interaction.Interaction) arg;
                eventSource.tryEmit(event);
                return unit;
            }
            case 10: {
                // Kind 10 finds where the argument is stored in the host's slot store and turns
                // that spot into a source trace. Both cursors it opens are closed in finally
                // blocks, even when a lookup throws.
                CompositionHost host = ((SourceLocator) target).host;
                SlotStore slotStore = host.slotStore;
                SlotCursor cursor = slotStore.openCursor();
                SlotLocation location = null;
                try {
                    search:
                    for (int group = 0; group < slotStore.groupCount; group++) {
                        // Groups are scanned in order, and within a group the node is checked
                        // before the slots. Matching is by identity, of either the value itself or
                        // the value inside a WrappedValue. The first hit ends both loops.
                        if (cursor.isNode(group)) {
                            Object node = cursor.nodeAt(group);
                            Object wrapped = node instanceof WrappedValue ? ((WrappedValue) node).value : null;
                            if (node == arg || wrapped == arg) {
                                location = new SlotLocation(group, null);
                                break search;
                            }
                        }
                        int[] groups = cursor.groups;
                        int start = SlotIndexes.dataIndex(group, groups);
                        int nextGroup = group + 1;
                        // The groups array holds five ints per group, and the fifth entry of the
                        // next group is read as where that group's data starts. The slot count is
                        // that start minus this group's start; after the last group, the cursor's
                        // total slot count is used instead. Example: start 10 and next start 14
                        // give 4 slots.
                        int slotCount = (nextGroup < cursor.groupCount ? groups[nextGroup * 5 + 4] : cursor.slotCount) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = cursor.slotAt(group, slot);
                            Object wrapped = value instanceof WrappedValue ? ((WrappedValue) value).value : null;
                            if (value == arg || wrapped == arg) {
                                location = new SlotLocation(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
                List trace;
                // A hit yields the trace from that group and slot, followed by the host's current
                // trace; the slot is null when the node itself matched. No hit yields an empty
                // list. The owner info is attached either way.
                if (location != null) {
                    int group = location.group;
                    Integer slot = location.slot;
                    SlotCursor traceCursor = slotStore.openCursor();
                    ArrayList sourceTrace;
                    try {
                        sourceTrace = TraceBuilder.buildTrace(traceCursor, group, slot);
                    } finally {
                        traceCursor.close();
                    }
                    trace = CollectionUtils.plus(sourceTrace, host.currentTrace());
                } else {
                    trace = EmptyList.INSTANCE;
                }
                return new SourceTrace(trace, host.ownerInfo);
            }
            case 11: {
                // Kind 11 starts an update only for a non-null manager whose open dialog is the
                // update dialog for this same release. Once this call claims the busy flag, every
                // path that does not launch the update releases it again before showing the wait
                // message.
                ControlViewModel autostartManager = (ControlViewModel) target;
                UpdateRelease release = (UpdateRelease) arg;
                if (autostartManager != null) {
                    AtomicBoolean updateBusy = autostartManager.getBusyFlag();
                    MutableStateFlow uiState = autostartManager.uiState;
                    if (((ControlUiState) uiState.getValue()).pendingDialog == OperationType.UPDATE && PathUtils.areEqual(((ControlUiState) uiState.getValue()).updateRelease, release)) {
                        // If another caller already holds the busy flag, the wait message is shown
                        // and the flag is left as it is.
                        if (!updateBusy.compareAndSet(false, true)) {
                            autostartManager.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
                        } else {
                            // If a toggle, update, service or manager operation, full rollback or
                            // module purge is still running, control goes to the release-and-wait
                            // step below.
                            if (!((ControlUiState) uiState.getValue()).isToggling && !((ControlUiState) uiState.getValue()).isUpdating && !ServiceManager.operationInProgress.get() && !autostartManager.operationInProgress.get()
                                    && !(((ControlUiState) uiState.getValue()).fullRollback instanceof RollbackInProgress)
                                    && !(((ControlUiState) uiState.getValue()).modulePurge instanceof PurgeInProgress)) {
                                AtomicBoolean updateLocked = UpdateFlags.locked;
                                if (!updateLocked.get()) {
                                    AtomicBoolean installActive = InstallFlags.active;
                                    if (!installActive.get()) {
                                        // The lock and install flags are read just before and
                                        // again just after claiming the global update flag. If
                                        // either is set in between, the start is cancelled.
                                        if (!updateLocked.get() && !installActive.get()) {
                                            AtomicBoolean updateActive = UpdateFlags.active;
                                            if (updateActive.compareAndSet(false, true)) {
                                                if (!updateLocked.get() && !installActive.get()) {
                                                    // The copy carries an update-in-progress message.
                                                    // Each attempt rereads the current value, so fields
                                                    // changed meanwhile by other writers are kept.
                                                    Object value;
                                                    // retry until the state update is applied
                                                    while (!uiState.compareAndSet(value = uiState.getValue(),
                                                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                                                                    null, false, 0, null, false, false, false, false, null,
                                                                    null, null, null, false, false, false, true, false,
                                                                    false, null, 0.0F, new ResourceErrorMessage(R.string.update_in_progress),
                                                                    null, null, null, null, null, null, null, -102760449, 7))) {
                                                    }
                                                    // After the launch, both the busy flag and the
                                                    // global update flag stay set; this branch does not
                                                    // clear them.
                                                    Coroutines.launch(ViewModelScopes.scopeOf(autostartManager), null, null, new DispatchingSuspendLambda(autostartManager, release, null, 12), 3);
                                                    return unit;
                                                }
                                                // Releases the global update flag claimed just
                                                // above, then falls through to the wait message.
                                                updateActive.set(false);
                                            }
                                        }
                                        updateBusy.set(false);
                                        autostartManager.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
                                        return unit;
                                    }
                                }
                            }
                            // Reached when another operation was running or when the lock or
                            // install flag was already set.
                            updateBusy.set(false);
                            autostartManager.showError(new ResourceErrorMessage(R.string.control_wait_operation_finish));
                        }
                    }
                }
                return unit;
            }
            case 12: {
                // Kind 12 runs the argument to get a cursor, reads the data source's timestamp for
                // that cursor and returns the packed result.
                long packed = Packing.pack(((DataSource) target).getTimestamp((Cursor) ((ActionFunction) arg).invoke()));
                return new PackedValue(packed);
            }
            case 13:
                ((TextInputSession) target).enqueueRequest((ImeRequest) arg);
                return unit;
            case 14:
                // Kind 14 sets the flag to true only when a receiver is present; the receiver is
                // not otherwise used.
                if (target != null) {
                    ((MutableState) arg).setValue(Boolean.TRUE);
                }
                return unit;
            case 15: {
                HostsViewModel hostsViewModel = (HostsViewModel) target;
                ((MutableState) arg).setValue(Boolean.FALSE);
                // The dialog flag is cleared even when the view model is null. A reset starts only
                // when the current state allows it.
                if (hostsViewModel != null) {
                    MutableStateFlow uiState = hostsViewModel.state;
                    if (((HostsUiState) uiState.getValue()).canReset()) {
                        Object current;
                        HostsUiState dnsState;
                        ErrorMessage message;
                        // Each retry rebuilds the resetting message and copies the latest state
                        // with progress set to RESET. The reset coroutine is launched only after
                        // the swap succeeds.
                        do {
                            current = uiState.getValue();
                            dnsState = (HostsUiState) current;
                            Object[] formatArgs = new Object[0];
                            message = new ErrorMessage(R.string.dns_resetting, ArrayUtils.toList(formatArgs));
                        } while (!uiState.compareAndSet(current, HostsUiState.copy(dnsState, null, 0, null, null, ProgressKind.RESET, message, null, null, null, 463)));
                        Coroutines.launch(ViewModelScopes.scopeOf(hostsViewModel), null, null, new DnsResetCoroutine(hostsViewModel, null), 3);
                    }
                }
                return unit;
            }
            // Kinds 16 and 17 write into the reference: kind 16 stores the state node's current
            // value, and kind 17 stores the value resolved for the element under the default scope
            // key.
            case 16:
                ((FileRef) target).value = ((StateNode) arg).currentValue();
                return unit;
            case 17:
                ((FileRef) target).value = Scopes.resolve((ElementState) arg, ScopeKeys.DEFAULT);
                return unit;
            case 18:
                ((LambdaFunction) target).invoke((ElementState) arg);
                return unit;
            case 19: {
                ListScrollState listState = (ListScrollState) target;
                HostlistContentState pagedEntries = (HostlistContentState) arg;
                VisibleItem lastVisible = (VisibleItem) CollectionUtils.lastOrNull(listState.layoutInfo().visibleItems);
                int lastIndex = lastVisible != null ? lastVisible.index : 0;
                boolean hasMore = pagedEntries.hasMore();
                List entries = pagedEntries.entries;
                // The list counts as near the end when more pages exist, the list is not empty and
                // the last visible index is at least size minus 10. With 50 entries, last index 42
                // gives true and 39 gives false. No visible items counts as index 0.
                if (!hasMore || lastIndex < entries.size() - 10 || entries.isEmpty()) {
                    nearEnd = false;
                }
                return Boolean.valueOf(nearEnd);
            }
            case 20: {
                ConfigViewModel configViewModel = (ConfigViewModel) target;
                ((MutableState) arg).setValue(Boolean.FALSE);
                // Kind 20 hides the dialog, then reloads the config with true when a view model is
                // present.
                if (configViewModel != null) {
                    configViewModel.reload(true);
                }
                return unit;
            }
            case 21:
                // Kind 21 shows the dialog only while no edit is pending.
                if (((EditorUiState) target).pendingEdit == null) {
                    ((MutableState) arg).setValue(Boolean.TRUE);
                }
                return unit;
            case 22: {
                EditorViewModel editorViewModel = (EditorViewModel) target;
                ((MutableState) arg).setValue(Boolean.FALSE);
                if (editorViewModel != null) {
                    boolean dirty = ((EditorUiState) editorViewModel.state.getValue()).dirty;
                    // Kind 22 has already hidden the dialog; it then closes the editor with false.
                    editorViewModel.close(false);
                }
                return unit;
            }
            case 23: {
                LayoutNode layoutElement = (LayoutNode) target;
                FileRef configRef = (FileRef) arg;
                NodeChain nodeChain = layoutElement.nodes;
                // The chain is skipped unless the head's aggregate mask has bit 8 set. Within the
                // chain, only elements whose own mask has bit 8 are walked.
                if (nodeChain.head != null && (nodeChain.head.aggregateChildKindSet & 8) != 0) {
                    for (ElementState elementState = nodeChain.head; elementState != null; elementState = elementState.child) {
                        if ((elementState.kindSet & 8) != 0) {
                            ElementState current = elementState;
                            NodeStack requestQueue = null;
                            while (current != null) {
                                // Property nodes write into configRef.value. A node that merges
                                // descendants first replaces it with a fresh config marked as
                                // merging. A clearing node marks whatever config is current, which
                                // must then be a non-null PropertyConfig.
                                if (current instanceof PropertyNode) {
                                    PropertyNode propertyNode = (PropertyNode) current;
                                    if (propertyNode.mergesDescendants()) {
                                        PropertyConfig config = new PropertyConfig();
                                        configRef.value = config;
                                        config.mergeDescendants = true;
                                    }
                                    if (propertyNode.clearsProperties()) {
                                        ((PropertyConfig) configRef.value).clearing = true;
                                    }
                                    propertyNode.applyProperties((NodeCallback) configRef.value);
                                } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                                    int matches = 0;
                                    // A delegating node with exactly one matching delegate is
                                    // descended into directly, without the stack. With two or more
                                    // matches, the first match and every later one are pushed onto
                                    // a stack created with a 16-slot array and popped one by one.
                                    // Example: if delegates A and C match and B does not, A and C
                                    // are both pushed.
                                    for (ElementState delegate = ((DelegatingNode) current).firstDelegate; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (requestQueue == null) {
                                                    requestQueue = new NodeStack(new ElementState[16]);
                                                }
                                                if (current != null) {
                                                    requestQueue.add(current);
                                                    current = null;
                                                }
                                                requestQueue.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Property nodes, other nodes and delegating nodes without exactly
                                // one match all move on to the next stacked node. The walk of this
                                // element ends when popOrNull returns null.
                                current = Preconditions.popOrNull(requestQueue);
                            }
                        }
                    }
                }
                return unit;
            }
            case 24: {
                SaveableStateRegistry registry = (SaveableStateRegistry) target;
                SaveableStateHolder registryEntry = (SaveableStateHolder) arg;
                // Kind 24 builds lazy item content from the registry and the holder.
                return new LazyItemContent(registry, ErrorResources.INSTANCE, registryEntry);
            }
            case 25: {
                ActionFunction action = (ActionFunction) target;
                ((MutableState) arg).setValue(Boolean.FALSE);
                // Kind 25 hides the dialog before running the action, so the flag is already false
                // while the action runs.
                action.invoke();
                return unit;
            }
            case 26: {
                LogsViewModel logsViewModel = (LogsViewModel) target;
                LogsUiState request = (LogsUiState) arg;
                if (logsViewModel != null) {
                    LogTab tab = request.activeTab;
                    AtomicBoolean atomicBoolean = logsViewModel.initialized;
                    MutableStateFlow uiState = logsViewModel.uiState;
                    // Throws NullPointerException when the request has no active tab.
                    tab.getClass();
                    // Kind 26 reloads logs for the tab only while logs are active and that tab is
                    // still selected. The first tab maps to no source and does nothing, the second
                    // uses MAIN and the third uses WARNINGS. Any other ordinal reports an
                    // unreachable state and returns null.
                    if (logsViewModel.logsActive && ((LogsUiState) uiState.getValue()).activeTab == tab) {
                        int ordinal = tab.ordinal();
                        LogTab logSource;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    ErrorReporter.unreachable();
                                    return result;
                                }
                                logSource = LogTab.WARNINGS;
                            } else {
                                logSource = LogTab.MAIN;
                            }
                        } else {
                            logSource = null;
                        }
                        // The initialized flag acts as a lock. It is claimed before loading,
                        // released at once if the tab changed in the meantime, and left set once
                        // the load is launched.
                        if (logSource != null && atomicBoolean.compareAndSet(false, true)) {
                            if (((LogsUiState) uiState.getValue()).activeTab != tab) {
                                atomicBoolean.set(false);
                            } else {
                                Object value;
                                // retry until the state update is applied
                                while (!uiState.compareAndSet(value = uiState.getValue(),
                                        LogsUiState.copy((LogsUiState) value, null, null, null, null, null, null, null, false, true,
                                                null, 767))) {
                                }
                                // The launched lambda receives the view model, the tab and its
                                // source.
                                Coroutines.launch(ViewModelScopes.scopeOf(logsViewModel), null, null, new DispatchingSuspendLambda(logsViewModel, tab, logSource, null, 19), 3);
                            }
                        }
                    }
                }
                return unit;
            }
            case 27: {
                LogsViewModel logsViewModel = (LogsViewModel) target;
                LogTab tab = (LogTab) arg;
                if (logsViewModel != null) {
                    MutableStateFlow uiState = logsViewModel.uiState;
                    tab.getClass();
                    // Tab switches are ignored while the initialized flag is held; kind 26 sets
                    // that flag when it starts a load.
                    if (!logsViewModel.initialized.get()) {
                        LogTab commandTab = LogTab.COMMAND;
                        LoadStatus idle = LoadStatus.IDLE;
                        LoadStatus loading = LoadStatus.LOADING;
                        if (tab == commandTab) {
                            // For the command tab, the refresh counter is bumped, the copy job is
                            // cancelled and dropped, and a command status of LOADING is set back
                            // to IDLE. Other tabs do the same with the filter revision, the load
                            // job and the log status.
                            logsViewModel.refreshCounter += 1L;
                            Job copyJob = logsViewModel.copyJob;
                            if (copyJob != null) {
                                copyJob.cancel(null);
                            }
                            logsViewModel.copyJob = null;
                            Object current;
                            LogsUiState owner;
                            do {
                                current = uiState.getValue();
                                owner = (LogsUiState) current;
                                if (owner.commandStatus == loading) {
                                    owner = LogsUiState.copy(owner, null, null, idle, null, null, null, null, false, false, null, 1019);
                                }
                            } while (!uiState.compareAndSet(current, owner));
                        } else {
                            logsViewModel.filterRevision += 1L;
                            Job loadJob = logsViewModel.loadJob;
                            if (loadJob != null) {
                                loadJob.cancel(null);
                            }
                            logsViewModel.loadJob = null;
                            Object current;
                            LogsUiState owner;
                            do {
                                current = uiState.getValue();
                                owner = (LogsUiState) current;
                                if (owner.logStatus == loading) {
                                    owner = LogsUiState.copy(owner, null, idle, null, null, null, null, null, false, false, null, 1021);
                                }
                            } while (!uiState.compareAndSet(current, owner));
                        }
                        // Only after the running work is stopped is the new tab made active, saved
                        // with the "logs_tab" string and refreshed with false.
                        Object value;
                        // retry until the state update is applied
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                LogsUiState.copy((LogsUiState) value, tab, null, null, null, null, null, null, false, false, null, 1022))) {
                        }
                        logsViewModel.preferences.save(tab.name(), "logs_tab");
                        logsViewModel.refresh(false);
                    }
                }
                return unit;
            }
            case 28: {
                DragProgress dragProgress = (DragProgress) target;
                float threshold = ((FloatState) arg).get();
                // Progress is (offset - threshold) / (0 - threshold), clamped to 0..1. With
                // threshold 200, offset 50 gives 0.75, offset 0 gives 1, and any offset at or past
                // 200 gives 0.
                return MathUtils.coerceIn((dragProgress.offset.current() - threshold) / (0.0f - threshold), 0.0f, 1.0f);
            }
            default: {
                ScopeBase scopeBase = (ScopeBase) target;
                // x halves what is left of the argument after subtracting toPx(56). An argument of
                // 400 with toPx(56) of 168 gives x = 116.
                float x = (((FloatState) arg).get() - scopeBase.toPx(56.0f)) / 2.0f;
                // y is masked to its low 32 bits when packed, so the sign extension of a negative
                // bit pattern cannot overwrite x.
                float y = scopeBase.dpToPx(12.0f);
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                return new PackedValue(packed);
            }
        }
    }
}
