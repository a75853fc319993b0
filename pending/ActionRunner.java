package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;

import com.zapret2.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many small actions chosen by kind, casting receiver and argument to the types that
 * kind expects.
 */
public final class ActionRunner implements ActionFunction {
    public final Object argument;
    public final int kind;
    public final Object receiver;

    public ActionRunner(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        boolean nearEnd = true;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (this.kind) {
            case 0:
                return KeyEventHost.dispatchKeyEvent((KeyEventHost) target, (KeyEvent) arg);
            case 1: {
                ScrollObservation observation = (ScrollObservation) target;
                AccessibilityBridge bridge = (AccessibilityBridge) arg;
                ScrollAxis horizontal = observation.horizontalAxis;
                ScrollAxis vertical = observation.verticalAxis;
                Float lastHorizontal = observation.lastHorizontalValue;
                Float lastVertical = observation.lastVerticalValue;
                // A delta is computed only when both the axis and its last seen value exist;
                // otherwise it counts as no movement.
                float deltaX = (horizontal == null || lastHorizontal == null) ? 0.0f : ((Number) horizontal.value.invoke()).floatValue() - lastHorizontal.floatValue();
                float deltaY = (vertical == null || lastVertical == null) ? 0.0f : ((Number) vertical.value.invoke()).floatValue() - lastVertical.floatValue();
                // Bounds refresh and change notification are skipped when neither axis moved.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = bridge.toVirtualViewId(observation.nodeId);
                    NodeEntry firstEntry = (NodeEntry) bridge.currentNodes().get(bridge.firstTrackedId);
                    if (firstEntry != null) {
                        // An IllegalStateException from the bounds lookup is swallowed so that one
                        // stale tracked node does not stop the rest of the refresh.
                        try {
                            NodeInfoWrapper firstInfo = bridge.firstTrackedInfo;
                            if (firstInfo != null) {
                                Rect bounds = bridge.boundsInScreen(firstEntry);
                                firstInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeEntry secondEntry = (NodeEntry) bridge.currentNodes().get(bridge.secondTrackedId);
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
                    // Invalidation happens after both tracked bounds are updated, so the redraw
                    // uses the new positions.
                    bridge.view.invalidate();
                    NodeEntry entry = (NodeEntry) bridge.currentNodes().get(virtualId);
                    if (entry != null) {
                        TreeNode node = entry.node;
                        if (node != null) {
                            LayoutElement layoutNode = node.layoutNode;
                            if (layoutNode != null) {
                                // Pending scrolls are recorded only for a node that still has a
                                // layout element, right before its subtree is reported changed.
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
                // The last values are stored even when nothing moved, so the next call measures
                // from the current position.
                if (horizontal != null) {
                    observation.lastHorizontalValue = (Float) horizontal.value.invoke();
                }
                if (vertical != null) {
                    observation.lastVerticalValue = (Float) vertical.value.invoke();
                }
                return unit;
            }
            case 2:
                ((FileRef) target).value = ((ActionFunction) arg).invoke();
                return unit;
            case 3: {
                ListStore listStore = (ListStore) target;
                listStore.accept(arg);
                return unit;
            }
            case 4: {
                OutlineHolder holder = (OutlineHolder) target;
                DrawHost drawHost = (DrawHost) arg;
                holder.outline = holder.shape.createOutline(drawHost.drawContext.size(), drawHost.getLayoutDirection(), drawHost);
                return unit;
            }
            case 5: {
                EditorValue editorValue = (EditorValue) target;
                MutableValue holder = (MutableValue) arg;
                // The holder is written only when the selection or the composition differs, which
                // avoids needless state updates.
                if (!TextRanges.equal(editorValue.selection, ((EditorValue) holder.getValue()).selection) || !Equality.areEqual(editorValue.composition, ((EditorValue) holder.getValue()).composition)) {
                    holder.setValue(editorValue);
                }
                return unit;
            }
            case 6: {
                ControllerProvider controllerProvider = (ControllerProvider) target;
                ScrollController scrollController = (ScrollController) arg;
                CoroutineLauncher.launch(controllerProvider, null, null, new SuspendAction(scrollController, null, 0), 3);
                return Boolean.TRUE;
            }
            case 7: {
                SheetState sheetState = (SheetState) target;
                ControllerProvider controllerProvider = (ControllerProvider) arg;
                // The sheet action is launched only if a partially expanded anchor exists; the
                // event is reported as handled either way.
                if (((Boolean) sheetState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)).booleanValue()) {
                    CoroutineLauncher.launch(controllerProvider, null, null, new SheetAction(sheetState, null, 5), 3);
                }
                return Boolean.TRUE;
            }
            case 8: {
                ActionFunction boundsProvider = (ActionFunction) target;
                MeasuredNode measuredNode = (MeasuredNode) arg;
                // Bounds from the provider take priority; the node's own size, with origin at
                // zero, is the fallback.
                if (boundsProvider != null) {
                    Bounds bounds = (Bounds) boundsProvider.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                // A detached node yields null rather than bounds from a stale size.
                if (!measuredNode.attachedNode().isAttached) {
                    measuredNode = null;
                }
                if (measuredNode != null) {
                    result = Rects.fromOffsetAndSize(0L, SizeUtils.toSize(measuredNode.size));
                }
                return result;
            }
            case 9: {
                EventSource eventSource = (EventSource) target;
                InteractionEvent event = (InteractionEvent) arg;
                eventSource.events.offer(event);
                return unit;
            }
            case 10: {
                CompositionHost host = ((SourceLocator) target).host;
                SlotStore slotStore = host.slotStore;
                SlotCursor cursor = slotStore.openCursor();
                SlotLocation location = null;
                try {
                    search:
                    for (int group = 0; group < slotStore.groupCount; group++) {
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
                        // The slot count runs up to the next group's data start (field 4 of its
                        // 5-int record), or to the cursor's slot count for the last group. With
                        // starts 10 and 14 the group holds 4 slots.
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
                    // The cursor is closed even when the scan throws.
                    cursor.close();
                }
                List trace;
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
                    // The trace built from the slot store comes first, followed by the host's
                    // current trace.
                    trace = CollectionUtils.plus(sourceTrace, host.currentTrace());
                } else {
                    // An argument that is not found gives an empty trace, not null.
                    trace = EmptyList.INSTANCE;
                }
                return new SourceTrace(trace, host.ownerInfo);
            }
            case 11: {
                AutostartManager autostartManager = (AutostartManager) target;
                ReleaseInfo release = (ReleaseInfo) arg;
                if (autostartManager != null) {
                    AtomicBoolean updateBusy = autostartManager.updateBusy;
                    MutableStateFlow uiState = autostartManager.uiState;
                    // The update runs only if the update dialog is still showing for this same
                    // release.
                    if (((ControlUiState) uiState.getValue()).pendingDialog == OperationType.UPDATE && Equality.areEqual(((ControlUiState) uiState.getValue()).updateRelease, release)) {
                        // updateBusy acts as a try-lock: a second caller gets a wait message
                        // instead of starting a concurrent update.
                        if (!updateBusy.compareAndSet(false, true)) {
                            autostartManager.showMessage(new ErrorMessage(R.string.control_wait_operation_finish));
                        } else {
                            // Any processing, download, start, stop or other operation still
                            // running blocks the update.
                            if (!((ControlUiState) uiState.getValue()).processing && !((ControlUiState) uiState.getValue()).downloading && !autostartManager.startBusy.get() && !autostartManager.stopBusy.get()
                                    && !(((ControlUiState) uiState.getValue()).operation instanceof RunningOperation)
                                    && !(((ControlUiState) uiState.getValue()).download instanceof RunningDownload)) {
                                AtomicBoolean updateLocked = UpdateFlags.locked;
                                if (!updateLocked.get()) {
                                    AtomicBoolean installActive = InstallFlags.active;
                                    if (!installActive.get()) {
                                        // The global flags are checked again around the
                                        // compare-and-set of updateActive, so an install that
                                        // starts in between still wins.
                                        if (!updateLocked.get() && !installActive.get()) {
                                            AtomicBoolean updateActive = UpdateFlags.active;
                                            if (updateActive.compareAndSet(false, true)) {
                                                if (!updateLocked.get() && !installActive.get()) {
                                                    Object value;
                                                    // retry until the state update is applied
                                                    while (!uiState.compareAndSet(value = uiState.getValue(),
                                                            ControlUiState.copy((ControlUiState) value, false, null, null, false, false, null,
                                                                    null, false, 0, null, false, false, false, false, null,
                                                                    null, null, null, false, false, false, true, false,
                                                                    false, null, 0.0F, new ErrorMessage(R.string.update_in_progress),
                                                                    null, null, null, null, null, null, null, -102760449, 7))) {
                                                    }
                                                    // After the state shows the update as in progress,
                                                    // the coroutine runs it; the busy flags are left set
                                                    // on this path.
                                                    CoroutineLauncher.launch(Scopes.of(autostartManager), null, null, new DispatchingSuspendLambda(autostartManager, release, null, 12), 3);
                                                    return unit;
                                                }
                                                // Each refusal path resets the flags it took, so
                                                // later attempts are not locked out.
                                                updateActive.set(false);
                                            }
                                        }
                                        updateBusy.set(false);
                                        autostartManager.showMessage(new ErrorMessage(R.string.control_wait_operation_finish));
                                        return unit;
                                    }
                                }
                            }
                            updateBusy.set(false);
                            autostartManager.showMessage(new ErrorMessage(R.string.control_wait_operation_finish));
                        }
                    }
                }
                return unit;
            }
            case 12: {
                long packed = Packing.pack(((DataSource) target).getTimestamp((PositionSource) ((ActionFunction) arg).invoke()));
                return new PackedValue(packed);
            }
            case 13:
                ((InputSession) target).events.offer((InputEvent) arg);
                return unit;
            case 14:
                if (((SelectedEntry) target) != null) {
                    ((MutableValue) arg).setValue(Boolean.TRUE);
                }
                return unit;
            case 15: {
                HostsViewModel hostsViewModel = (HostsViewModel) target;
                ((MutableValue) arg).setValue(Boolean.FALSE);
                if (hostsViewModel != null) {
                    MutableStateFlow uiState = hostsViewModel.uiState;
                    // The reset proceeds only when the current state allows it; the confirm flag
                    // is cleared regardless.
                    if (((DnsUiState) uiState.getValue()).canReset()) {
                        Object current;
                        DnsUiState dnsState;
                        ErrorMessage message;
                        do {
                            current = uiState.getValue();
                            dnsState = (DnsUiState) current;
                            Object[] formatArgs = new Object[0];
                            message = new ErrorMessage(R.string.dns_resetting, ArrayUtils.toList(formatArgs));
                        } while (!uiState.compareAndSet(current, DnsUiState.copy(dnsState, null, 0, null, null, DnsAction.RESET, message, null, null, null, 463)));
                        CoroutineLauncher.launch(Scopes.of(hostsViewModel), null, null, new MultiTaskCoroutine(hostsViewModel, null, 2), 3);
                    }
                }
                return unit;
            }
            case 16:
                ((FileRef) target).value = ((StateNode) arg).currentValue();
                return unit;
            case 17:
                ((FileRef) target).value = Scopes.resolve((ScopeNode) arg, ScopeKeys.DEFAULT);
                return unit;
            case 18:
                ((NodeVisitor) target).visit((ElementState) arg);
                return unit;
            case 19: {
                ListScrollState listState = (ListScrollState) target;
                PagedEntries pagedEntries = (PagedEntries) arg;
                VisibleItem lastVisible = (VisibleItem) CollectionUtils.lastOrNull(listState.layoutInfo().visibleItems);
                int lastIndex = lastVisible != null ? lastVisible.index : 0;
                boolean hasMore = pagedEntries.hasMore();
                List entries = pagedEntries.entries;
                // "Near the end" needs more pages, a non-empty list, and the last visible index
                // within 10 of the end. With 50 entries an index of 40 counts and 39 does not.
                if (!hasMore || lastIndex < entries.size() - 10 || entries.isEmpty()) {
                    nearEnd = false;
                }
                return Boolean.valueOf(nearEnd);
            }
            case 20: {
                ConfigViewModel configViewModel = (ConfigViewModel) target;
                ((MutableValue) arg).setValue(Boolean.FALSE);
                if (configViewModel != null) {
                    configViewModel.reload(true);
                }
                return unit;
            }
            case 21:
                if (((EditorUiState) target).pendingEdit == null) {
                    ((MutableValue) arg).setValue(Boolean.TRUE);
                }
                return unit;
            case 22: {
                EditorViewModel editorViewModel = (EditorViewModel) target;
                ((MutableValue) arg).setValue(Boolean.FALSE);
                if (editorViewModel != null) {
                    // The dirty value is read, but close is always called with false.
                    boolean dirty = ((EditorUiState) editorViewModel.state.getValue()).dirty;
                    editorViewModel.close(false);
                }
                return unit;
            }
            case 23: {
                LayoutElement layoutElement = (LayoutElement) target;
                FileRef configRef = (FileRef) arg;
                NodeChain nodeChain = layoutElement.nodeChain;
                // The tail's aggregate mask tells cheaply whether any element carries kind bit 8
                // before walking the chain.
                if ((nodeChain.tail.aggregateKindMask & 8) != 0) {
                    for (ElementState elementState = nodeChain.head; elementState != null; elementState = elementState.child) {
                        if ((elementState.kindMask & 8) != 0) {
                            ElementState current = elementState;
                            RequestQueue requestQueue = null;
                            while (current != null) {
                                if (current instanceof PropertyNode) {
                                    PropertyNode propertyNode = (PropertyNode) current;
                                    // A merging node begins a fresh config, so properties applied
                                    // before it are dropped from the reference.
                                    if (propertyNode.mergesDescendants()) {
                                        PropertyConfig config = new PropertyConfig();
                                        configRef.value = config;
                                        config.mergeDescendants = true;
                                    }
                                    if (propertyNode.clearsProperties()) {
                                        ((PropertyConfig) configRef.value).clearing = true;
                                    }
                                    propertyNode.applyProperties((NodeCallback) configRef.value);
                                } else if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                                    int matches = 0;
                                    for (ElementState delegate = ((DelegatingNode) current).firstDelegate; delegate != null; delegate = delegate.next) {
                                        if ((delegate.kindMask & 8) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (requestQueue == null) {
                                                    requestQueue = new RequestQueue(new ElementState[16]);
                                                }
                                                if (current != null) {
                                                    requestQueue.add(current);
                                                    current = null;
                                                }
                                                requestQueue.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop continues on that delegate
                                    // without popping the queue.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // A null queue or an empty one yields null and ends the walk.
                                current = Preconditions.popOrNull(requestQueue);
                            }
                        }
                    }
                }
                return unit;
            }
            case 24: {
                Registry registry = (Registry) target;
                RegistryEntry registryEntry = (RegistryEntry) arg;
                return new LazyItemContent(registry, EmptyMapping.INSTANCE, registryEntry);
            }
            case 25: {
                ActionFunction action = (ActionFunction) target;
                ((MutableValue) arg).setValue(Boolean.FALSE);
                action.invoke();
                return unit;
            }
            case 26: {
                LogsViewModel logsViewModel = (LogsViewModel) target;
                ListOwner request = (ListOwner) arg;
                if (logsViewModel != null) {
                    LogTab tab = request.tab;
                    AtomicBoolean atomicBoolean = logsViewModel.initialized;
                    MutableStateFlow uiState = logsViewModel.uiState;
                    tab.getClass();
                    // Loading happens only while logs are active and the request still matches the
                    // shown tab.
                    if (logsViewModel.logsActive && ((ListOwner) uiState.getValue()).tab == tab) {
                        int ordinal = tab.ordinal();
                        LogSource logSource;
                        // Ordinal 0 has no log source and never loads; an ordinal above 2 is
                        // treated as unreachable.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    ErrorReporter.unreachable();
                                    return result;
                                }
                                logSource = LogSource.WARNINGS;
                            } else {
                                logSource = LogSource.MAIN;
                            }
                        } else {
                            logSource = null;
                        }
                        // The initialized flag makes sure only one caller loads; it is released if
                        // the tab changed in the meantime.
                        if (logSource != null && atomicBoolean.compareAndSet(false, true)) {
                            if (((ListOwner) uiState.getValue()).tab != tab) {
                                atomicBoolean.set(false);
                            } else {
                                Object value;
                                // retry until the state update is applied
                                while (!uiState.compareAndSet(value = uiState.getValue(),
                                        ListOwner.copy((ListOwner) value, null, null, null, null, null, null, null, false, true,
                                                null, 767))) {
                                }
                                CoroutineLauncher.launch(Scopes.of(logsViewModel), null, null, new DispatchingSuspendLambda(logsViewModel, tab, logSource, null, 19), 3);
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
                    // Tab switches are ignored while an initial load holds the initialized flag.
                    if (!logsViewModel.initialized.get()) {
                        LogTab commandTab = LogTab.COMMAND;
                        LoadStatus idle = LoadStatus.IDLE;
                        LoadStatus loading = LoadStatus.LOADING;
                        if (tab == commandTab) {
                            // Bumping the counter before cancelling lets results from the old job
                            // be told apart as stale.
                            logsViewModel.refreshCounter += 1L;
                            TaskHandle copyJob = logsViewModel.copyJob;
                            if (copyJob != null) {
                                copyJob.cancel(null);
                            }
                            logsViewModel.copyJob = null;
                            Object current;
                            ListOwner owner;
                            do {
                                current = uiState.getValue();
                                owner = (ListOwner) current;
                                // Only a status stuck at LOADING is reset to IDLE, since its job
                                // was just cancelled.
                                if (owner.commandStatus == loading) {
                                    owner = ListOwner.copy(owner, null, null, idle, null, null, null, null, false, false, null, 1019);
                                }
                            } while (!uiState.compareAndSet(current, owner));
                        } else {
                            logsViewModel.filterRevision += 1L;
                            TaskHandle loadJob = logsViewModel.loadJob;
                            if (loadJob != null) {
                                loadJob.cancel(null);
                            }
                            logsViewModel.loadJob = null;
                            Object current;
                            ListOwner owner;
                            do {
                                current = uiState.getValue();
                                owner = (ListOwner) current;
                                if (owner.mainStatus == loading) {
                                    owner = ListOwner.copy(owner, null, idle, null, null, null, null, null, false, false, null, 1021);
                                }
                            } while (!uiState.compareAndSet(current, owner));
                        }
                        Object value;
                        // retry until the state update is applied
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                ListOwner.copy((ListOwner) value, tab, null, null, null, null, null, null, false, false, null, 1022))) {
                        }
                        // The chosen tab is saved before logs are refreshed.
                        logsViewModel.preferences.save(tab.name(), "logs_tab");
                        logsViewModel.refreshLogs(false);
                    }
                }
                return unit;
            }
            case 28: {
                DragProgress dragProgress = (DragProgress) target;
                float threshold = ((ThresholdState) arg).get();
                // Maps an offset moving from threshold down to 0 onto 0..1. With threshold 100, an
                // offset of 25 gives 0.75; values outside are clamped.
                return Preconditions.clamp((dragProgress.offset.current() - threshold) / (0.0f - threshold), 0.0f, 1.0f);
            }
            default: {
                ScopeBase scopeBase = (ScopeBase) target;
                // Centers a 56-unit item in the width, 12 units from the top.
                float x = (((WidthState) arg).get() - scopeBase.toPx(56.0f)) / 2.0f;
                float y = scopeBase.dpToPx(12.0f);
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                return new PackedPoint(packed);
            }
        }
    }
}
