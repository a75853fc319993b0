/*
 * Bundles many small one-argument callbacks into one class. The constructor stores a kind number
 * and a captured state object. invoke casts that state and its argument to the types that kind
 * expects, then runs one branch. The branches cover drag and range scrolling that return the
 * distance consumed, graphics-layer setup, effect results, read and watch tracking, argument list
 * rewriting and a recomposer shutdown. Kind 27 calls another ActionHandler, so handlers can be
 * chained. A handler whose state or argument does not match its kind's casts fails with a
 * ClassCastException on invoke.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Both fields are final, so a handler always runs the same branch on the same captured object.
 */
public final class ActionHandler implements LambdaFunction {
    public final Object state;
    /**
     * Selects the branch in invoke: 0 to 28 have their own case, and any other value reaches the
     * final range-scroll branch.
     */
    public final int kind;

    public ActionHandler(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.state;
        switch (this.kind) {
            case 0:
                EffectTarget effectTarget = (EffectTarget) target;
                EffectScope effectScope = (EffectScope) arg;
                // Hands the captured target back wrapped in an EffectResult tagged 10, for the
                // caller to keep.
                return new EffectResult(10, effectTarget);
            case 1:
                // Works on the negated delta and negates the amount consumed again on return, so
                // the caller gets back the sign it passed in.
                float delta = -(Float) arg;
                DragScrollState dragState = (DragScrollState) target;
                // If the state cannot move in the requested direction, nothing is consumed and
                // -0.0 is returned without touching pendingScroll.
                if ((delta < 0.0f && !dragState.canScrollForward()) || (delta > 0.0f && !dragState.canScrollBackward())) {
                    return Float.valueOf(-0.0f);
                }
                // A drag is expected to start with at most half a pixel left over from the last
                // one; a larger leftover is only reported here and is not cleared.
                if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                    StateChecks.report("entered drag with non-zero pending scroll");
                }
                dragState.isDragging = true;
                // Adds the delta to the carried fraction, and a whole-pixel shift is tried only
                // once the sum passes half a pixel. For example, 0.3 and then 0.4 give 0.7, which
                // rounds to 1.
                dragState.pendingScroll += delta;
                if (Math.abs(dragState.pendingScroll) > 0.5f) {
                    float pending = dragState.pendingScroll;
                    int round = Math.round(pending);
                    ScrollPosition currentValue = (ScrollPosition) dragState.positionState.getValue();
                    // Tries to shift the current position by the rounded amount. If there is a
                    // secondary position, both shifts must succeed; otherwise newPosition stays
                    // null and the slower path below runs.
                    ScrollPosition shifted = currentValue.shiftedBy(round, !dragState.reversed);
                    ScrollPosition newPosition = null;
                    if (shifted != null) {
                        ScrollPosition secondary = dragState.secondaryPosition;
                        if (secondary != null) {
                            ScrollPosition shiftedSecondary = secondary.shiftedBy(round, true);
                            if (shiftedSecondary != null) {
                                dragState.secondaryPosition = shiftedSecondary;
                                newPosition = shifted;
                            }
                        } else {
                            newPosition = shifted;
                        }
                    }
                    if (newPosition != null) {
                        // Applying the shifted position and setting the invalidation value signals
                        // observers. onScrolled receives how far pendingScroll moved since it was
                        // captured in pending.
                        dragState.applyPosition(newPosition, dragState.reversed, true);
                        dragState.invalidation.setValue(UnitValue.INSTANCE);
                        dragState.onScrolled(pending - dragState.pendingScroll, newPosition);
                    } else {
                        // If no fast shift was possible, a remeasure is requested when a handle
                        // exists, and the current position is reported instead.
                        RemeasureHandle remeasureHandle = dragState.remeasureHandle;
                        if (remeasureHandle != null) {
                            remeasureHandle.request();
                        }
                        dragState.onScrolled(pending - dragState.pendingScroll, dragState.currentPosition());
                    }
                }
                // Anything still pending above half a pixel counts as not consumed: it is taken
                // off delta and cleared, so the return value shrinks by that amount.
                if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                    delta -= dragState.pendingScroll;
                    dragState.pendingScroll = 0.0f;
                }
                return Float.valueOf(-delta);
            case 2:
                ValueCheck valueCheck = (ValueCheck) target;
                // A null check accepts every value.
                return valueCheck != null ? valueCheck.accepts(arg) : Boolean.TRUE;
            case 3:
                Dialog dialog = (ManagedDialog) target;
                EffectScope dialogScope = (EffectScope) arg;
                // Shows the dialog as soon as the effect runs and returns it in an EffectResult
                // tagged 11.
                dialog.show();
                return new EffectResult(11, dialog);
            case 4:
                ResumeHandle resumeHandle = (ResumeHandle) target;
                Throwable failure = (Throwable) arg;
                // Resumes with null whatever throwable arrives, including null.
                resumeHandle.resume(null);
                return UnitValue.INSTANCE;
            case 5:
                OffsetSource offsetSource = (OffsetSource) target;
                DensityScope density = (DensityScope) arg;
                // A NaN offset means there is no measured offset. A shown source then stays at 0,
                // and a hidden one gets the negative of DEFAULT_OFFSET converted to pixels.
                float offset = offsetSource.state.offset.floatValue();
                int offsetPx = 0;
                if (!Float.isNaN(offset)) {
                    offsetPx = UiHelpers.roundToInt(offset);
                } else if (!offsetSource.isShown()) {
                    offsetPx = -density.roundToPx(Dimensions.DEFAULT_OFFSET);
                }
                // Puts the pixel value in the upper 32 bits and leaves the lower 32 bits zero. For
                // example, 5 becomes 5 << 32, and a negative value keeps a zero lower half.
                return new PackedIntOffset((long) offsetPx << 32);
            // Copies the upper 32 bits of the packed size into the int state.
            case 6:
                ((IntState) target).setIntValue((int) (((PackedIntSize) arg).packed >> 32));
                return UnitValue.INSTANCE;
            // Forwards the item to the collector and always answers true.
            case 7:
                ((Collector) target).accept((CollectedItem) arg);
                return true;
            case 8:
                // puts the given entries where the first --lua-desync= argument was and drops all others
                List insertion = (List) target;
                List arguments = (List) arg;
                // Only lists that pass ArgumentChecks are rewritten. Any other list, and a list
                // with no matching entry, gives null.
                if (ArgumentChecks.isValid(arguments)) {
                    Iterator it = arguments.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // index ends at the position of the first matching entry, or at -1
                            // when nothing matches.
                            index = -1;
                            break;
                        }
                        if (TextMatch.startsWith((String) it.next(), "--lua-desync=")) {
                            break;
                        }
                        index++;
                    }
                    if (index < 0) {
                        return null;
                    }
                    ArrayList filtered = new ArrayList();
                    for (Object item : arguments) {
                        if (!TextMatch.startsWith((String) item, "--lua-desync=")) {
                            filtered.add(item);
                        }
                    }
                    ArrayList merged = new ArrayList(filtered);
                    // Every entry before the first match is kept, so index stays within filtered.
                    // For example, [a, --lua-desync=x, b, --lua-desync=y] with insertion [p] gives
                    // [a, p, b].
                    merged.addAll(Math.min(index, merged.size()), insertion);
                    return merged;
                }
                return null;
            case 9:
                ((ValueReceiver) target).receive(arg);
                return UnitValue.INSTANCE;
            case 10:
                CompositionRunner runner = (CompositionRunner) target;
                Throwable jobCause = (Throwable) arg;
                // Wraps the job's cause so that anyone seeing the cancellation can reach the
                // original throwable.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(jobCause);
                // All changes happen under stateLock. With a running job, the state becomes
                // ShuttingDown only if it is still null; the job is cancelled, the pending
                // continuation is dropped and a completion callback is registered. With no job,
                // the close cause is stored and the state goes straight to ShutDown if it is still
                // null.
                synchronized (runner.stateLock) {
                    TaskHandle runnerJob = runner.runnerJob;
                    if (runnerJob != null) {
                        RunnerState shuttingDown = RunnerState.ShuttingDown;
                        runner.stateFlow.compareAndSet(null, shuttingDown);
                        runnerJob.cancel(cancellationException);
                        runner.pendingContinuation = null;
                        runnerJob.onCompletion(new IndexedCallback(runner, 29, jobCause));
                    } else {
                        runner.closeCause = cancellationException;
                        RunnerState shutDown = RunnerState.ShutDown;
                        runner.stateFlow.compareAndSet(null, shutDown);
                    }
                }
                return UnitValue.INSTANCE;
            case 11:
                ((ChangeHandler) target).handle((ChangeEvent) arg);
                return UnitValue.INSTANCE;
            case 12:
                // Works like kind 2 but reads the check from a saveable entry; an entry without a
                // check accepts everything.
                ValueCheck entryCheck = ((SaveableEntry) target).check;
                return entryCheck != null ? entryCheck.accepts(arg) : Boolean.TRUE;
            case 13:
                ScrollAccumulator accumulator = (ScrollAccumulator) target;
                float scrollDelta = (Float) arg;
                IntState offsetState = accumulator.offsetState;
                // Adds the carried fraction so sub-pixel deltas are not lost, clamps the result to
                // 0..maxOffset, applies only whole pixels and keeps the rest in remainder.
                float proposed = offsetState.getIntValue() + scrollDelta + accumulator.remainder;
                float clamped = MathUtils.coerceIn(proposed, 0.0f, accumulator.maxOffset.read());
                boolean withinBounds = proposed == clamped;
                float consumed = clamped - offsetState.getIntValue();
                int consumedPx = Math.round(consumed);
                offsetState.setIntValue(offsetState.getIntValue() + consumedPx);
                accumulator.remainder = consumed - consumedPx;
                // Inside the bounds, the full delta is reported as consumed; when clamped, only
                // the clamped difference is. For example, offset 10, max 12, delta 5 and remainder
                // 0 give proposed 15, clamped to 12: consumed is 2, the offset becomes 12 and 2.0
                // is returned.
                return !withinBounds ? consumed : scrollDelta;
            case 14:
                PositionMapper mapper = (PositionMapper) target;
                PackedPoint point = (PackedPoint) arg;
                long mapped = mapper.map(mapper.anchor, point.packed, mapper.bounds);
                return new PackedPoint(mapped);
            case 15:
                PointerChange change = (PointerChange) arg;
                // Consumes the change only for pointers the filter matches; all others pass
                // through untouched.
                if (((PointerFilter) target).matches(change.pointerId)) {
                    change.consume();
                }
                return UnitValue.INSTANCE;
            case 16:
                RoleHolder roleHolder = (RoleHolder) target;
                NodeProperties.assign((NodeCallback) arg, roleHolder.value);
                return UnitValue.INSTANCE;
            case 17:
                // Appends the source's current value, cast to Float, to the argument list and
                // answers true.
                ValueSource valueSource = (ValueSource) target;
                ((List) arg).add((Float) valueSource.current());
                return true;
            case 18:
                LayerScope shadowScope = (LayerScope) arg;
                ShadowSpec shadow = (ShadowSpec) target;
                // Elevation scales with density at three times its value; for example, density 2.0
                // gives 6.0.
                shadowScope.setShadowElevation(shadowScope.density.getDensity() * 3.0f);
                shadowScope.setShape(shadow.shape);
                shadowScope.setClip(shadow.clip);
                shadowScope.setAmbientShadowColor(shadow.ambientColor);
                shadowScope.setSpotShadowColor(shadow.spotColor);
                return UnitValue.INSTANCE;
            case 19:
                LayerScope specScope = (LayerScope) arg;
                LayerSpec spec = (LayerSpec) target;
                specScope.setScaleX(spec.scaleX);
                specScope.setScaleY(spec.scaleY);
                specScope.setAlpha(spec.alpha);
                // Translation and rotation are reset to zero rather than taken from the spec, so
                // this branch always leaves the layer unmoved and unrotated.
                specScope.setTranslationX(0.0f);
                specScope.setTranslationY(0.0f);
                specScope.setShadowElevation(spec.shadowElevation);
                specScope.setRotationX(0.0f);
                specScope.setRotationY(0.0f);
                specScope.setRotationZ(0.0f);
                float cameraDistance = spec.cameraDistance;
                // Fields without setters are written directly and flagged in dirtyFlags only when
                // their value changes, so an unchanged spec leaves those bits alone.
                if (specScope.cameraDistance != cameraDistance) {
                    specScope.dirtyFlags |= 2048;
                    specScope.cameraDistance = cameraDistance;
                }
                specScope.setTransformOrigin(spec.transformOrigin);
                specScope.setShape(spec.shape);
                specScope.setClip(spec.clip);
                specScope.setAmbientShadowColor(spec.ambientShadowColor);
                specScope.setSpotShadowColor(spec.spotShadowColor);
                // Compositing strategy is always forced to 0, and the render effect is always set
                // to null below.
                if (specScope.compositingStrategy != 0) {
                    specScope.dirtyFlags |= 32768;
                    specScope.compositingStrategy = 0;
                }
                int blendMode = spec.blendMode;
                if (specScope.blendMode != blendMode) {
                    specScope.dirtyFlags |= 524288;
                    specScope.blendMode = blendMode;
                }
                specScope.setRenderEffect(null);
                ColorFilterSpec colorFilter = spec.colorFilter;
                if (!PathUtils.areEqual(specScope.colorFilter, colorFilter)) {
                    specScope.dirtyFlags |= 1048576;
                    specScope.colorFilter = colorFilter;
                }
                return UnitValue.INSTANCE;
            case 20:
                SnapshotWatchManager watchManager = (SnapshotWatchManager) target;
                SnapshotRef snapshot = watchManager.snapshot;
                if (!PathUtils.areEqual(watchManager.snapshot, snapshot)) {
                    Failures.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // A single watched object lives in soleWatchedObject until a second one arrives.
                // Both then move into a new set and the single field is cleared, so the two fields
                // are never both non-null.
                ObjectSet watchSet = watchManager.watchSet;
                Object soleWatched = watchManager.soleWatchedObject;
                if (watchSet == null) {
                    if (soleWatched == null) {
                        watchManager.soleWatchedObject = arg;
                    } else {
                        ObjectSet emptySet = EmptySets.EMPTY;
                        ObjectSet newWatchSet = new ObjectSet();
                        newWatchSet.add(soleWatched);
                        newWatchSet.add(arg);
                        watchManager.watchSet = newWatchSet;
                        watchManager.soleWatchedObject = null;
                    }
                } else {
                    if (soleWatched != null) {
                        Failures.illegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(arg);
                }
                return UnitValue.INSTANCE;
            case 21:
                // True when the item's key equals the captured key.
                return Boolean.valueOf(PathUtils.areEqual(((KeyedItem) arg).key, (TargetKey) target));
            case 22:
                ReadObserverHost observerHost = (ReadObserverHost) target;
                // Under the host lock, the current scope's read table is created on first use and
                // registered in scopeMap before the read is recorded with the scope's token.
                synchronized (observerHost.lock) {
                    ScopeTracker tracker = observerHost.currentScope;
                    Object scope = tracker.scope;
                    int token = tracker.token;
                    ObjectIntTable readValues = tracker.readValues;
                    if (readValues == null) {
                        readValues = new ObjectIntTable();
                        tracker.readValues = readValues;
                        tracker.scopeMap.put(scope, readValues);
                    }
                    tracker.recordRead(arg, token, scope, readValues);
                }
                return UnitValue.INSTANCE;
            case 23:
                LayerNode layerNode = (LayerNode) target;
                LayerScope layerScope = (LayerScope) arg;
                LayerAttributes attributes = LayerNode.resolveAttributes(layerNode, 4);
                // Each property falls back to its identity value when its attribute is absent: 1
                // for alpha and scale, 0 for translation and rotation.
                layerScope.setAlpha(attributes.hasAttribute((byte) 21) ? attributes.alpha : 1.0f);
                layerScope.setScaleX(attributes.hasAttribute((byte) 22) ? attributes.scaleX : 1.0f);
                layerScope.setScaleY(attributes.hasAttribute((byte) 23) ? attributes.scaleY : 1.0f);
                layerScope.setTranslationX(attributes.hasAttribute((byte) 24) ? attributes.translationX : 0.0f);
                layerScope.setTranslationY(attributes.hasAttribute((byte) 25) ? attributes.translationY : 0.0f);
                layerScope.setRotationX(attributes.hasAttribute((byte) 26) ? attributes.rotationX : 0.0f);
                layerScope.setRotationY(attributes.hasAttribute((byte) 27) ? attributes.rotationY : 0.0f);
                layerScope.setRotationZ(attributes.hasAttribute((byte) 28) ? attributes.rotationZ : 0.0f);
                LayerEffect effect = null;
                if (attributes.hasFlag(54)) {
                    effect = attributes.renderEffect;
                }
                layerScope.setRenderEffect(effect);
                long origin = TransformOrigins.DEFAULT;
                // The origin is repacked only when one of the two coordinates is set. A missing
                // coordinate keeps the matching half of DEFAULT, with x in the upper 32 bits and y
                // in the lower 32 bits.
                if (attributes.hasAttribute((byte) 29) || attributes.hasAttribute((byte) 30)) {
                    float defaultX = Float.intBitsToFloat((int) (origin >> 32));
                    float originX = attributes.hasAttribute((byte) 29) ? attributes.originX : defaultX;
                    float defaultY = Float.intBitsToFloat((int) (origin & 4294967295L));
                    origin = OriginPacking.pack(originX, attributes.hasAttribute((byte) 30) ? attributes.originY : defaultY);
                }
                layerScope.setTransformOrigin(origin);
                // Clip defaults to false. The shape below is taken from the attributes only when
                // flag 53 is set, in the same way flag 54 gates the render effect.
                layerScope.setClip(attributes.hasAttribute((byte) 31) ? attributes.clip : false);
                LayerShape shape = DefaultShapes.DEFAULT;
                if (attributes.hasFlag(53)) {
                    shape = attributes.shape;
                }
                layerScope.setShape(shape);
                return UnitValue.INSTANCE;
            case 24:
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) target;
                AnimatedValue animatedValue = (AnimatedValue) arg;
                // Passes the current value and the velocity converted by the default converter.
                suspendFunction2.invoke(animatedValue.valueState.getValue(), PathUtils.DEFAULT_CONVERTER.toVector.invoke(animatedValue.velocity));
                return UnitValue.INSTANCE;
            case 25:
                Drawable drawable = (Drawable) target;
                DrawingScope drawingScope = (DrawingScope) arg;
                DrawCanvas canvas = drawingScope.drawContext().canvas();
                // Width is stored as float bits in the upper 32 bits of size and height in the
                // lower 32 bits. Both are truncated to int for the bounds, so a width of 100.7
                // gives 100.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawingScope.size() >> 32)), (int) Float.intBitsToFloat((int) (drawingScope.size() & 4294967295L)));
                drawable.draw(CanvasBridge.toNative(canvas));
                return UnitValue.INSTANCE;
            case 26:
                // Runs the argument function with the shared context as its input.
                SharedContext sharedContext = (SharedContext) target;
                ((LambdaFunction) arg).invoke(sharedContext);
                return UnitValue.INSTANCE;
            case 27:
                ActionHandler actionHandler = (ActionHandler) target;
                TraversableNode node = (TraversableNode) arg;
                // Only a ContextMenuNode is accepted: its data goes to the chained handler and
                // true is returned. Any other node reports a failed state, and null is returned if
                // that report returns.
                if (node instanceof ContextMenuNode) {
                    actionHandler.invoke(((ContextMenuNode) node).data);
                    return Boolean.TRUE;
                }
                ErrorReporter.failState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            case 28:
                CharSequence charSequence = (CharSequence) target;
                NodeCallback nodeCallback = (NodeCallback) arg;
                RichText richText = null;
                if (charSequence instanceof RichText) {
                    richText = (RichText) charSequence;
                }
                // An existing RichText is used as it is; any other sequence is copied into a new
                // RichText. The text is then set as a one-element list.
                Object text = richText == null ? new RichText(charSequence.toString()) : richText;
                PropertyRef[] propertyKeys = NodeProperties.KEYS;
                nodeCallback.accept(NodeKeys.TEXT, SingletonList.of(text));
                return UnitValue.INSTANCE;
            default:
                RangeScroller scroller = (RangeScroller) target;
                float requested = (Float) arg;
                FloatState position = scroller.position;
                // Trims the step so position stays within 0..limit and returns the step actually
                // applied. For example, position 8, limit 10 and a request of 5 move by 2 and
                // return 2.
                float next = position.getFloatValue() + requested;
                FloatState limit = scroller.limit;
                if (next > limit.getFloatValue()) {
                    requested = limit.getFloatValue() - position.getFloatValue();
                } else if (next < 0.0f) {
                    requested = -position.getFloatValue();
                }
                position.setFloatValue(position.getFloatValue() + requested);
                return Float.valueOf(requested);
        }
    }

    public ActionHandler(Object state, int kind, Object extra) {
        this.kind = kind;
        this.state = state;
    }
}
