/*
 * Packs six unrelated one-argument callbacks into one LambdaFunction: invoke switches on kind and
 * casts the five captured objects and its argument to the types that branch needs. Kind 0 copies
 * text field settings onto a node, 1 shows a popup window, 2 derives a new control UI state and 3
 * fills a lazy list. Kind 4 feeds a pending pointer sample into per-axis trackers, and 5 or any
 * other value draws a text cursor. Kinds 0 to 4 come from the general constructor, which takes
 * third before first and second, while the typed constructor fixes kind 5.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

public final class DrawLambda implements LambdaFunction {
    public final int kind;

    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes kind 5, which reaches the default branch; each argument is stored in the field of the
     * same name.
     */
    public DrawLambda(ToggleState first, OffsetMapping second, TextFieldValue third, FieldLayoutState fourth, SolidColor fifth) {
        kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The argument order is third, first, second, fourth, fifth, then kind; each branch casts
     * these fields to its own types, so a wrong order or kind fails with ClassCastException when
     * invoke runs.
     */
    public DrawLambda(Object third, Object first, Object second, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                TextFieldValue textField = (TextFieldValue) third;
                NodeHolder holder = (NodeHolder) first;
                FieldLayout layout = (FieldLayout) second;
                FieldOptions options = (FieldOptions) fourth;
                LambdaFunction onChange = (LambdaFunction) fifth;
                FieldNode node = (FieldNode) arg;
                ModifierNode attached = holder.node;
                node.value = textField;
                node.layout = layout;
                node.options = options;
                node.onChange = onChange;
                // With no attached node, primaryValue, secondaryValue and localValue all become
                // null; otherwise they are copied from it, the last one looked up under
                // Locals.selectionKey.
                node.primaryValue = attached != null ? attached.primaryValue : null;
                node.secondaryValue = attached != null ? attached.secondaryValue : null;
                node.localValue = attached != null ? (LocalValue) UiFunctions.currentValue(attached, Locals.selectionKey) : null;
                return unit;
            }

            case 1: {
                PopupLayout popup = (PopupLayout) third;
                ActionFunction action = (ActionFunction) first;
                PopupOptions options = (PopupOptions) second;
                String s = (String) fourth;
                Direction direction = (Direction) fifth;
                DisposableScope scope = (DisposableScope) arg;
                // The popup view is added to the window manager before update runs, and the
                // returned DisposeAction, which holds the same popup, is this effect's result.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.update(action, options, s, direction);
                return new DisposeAction(2, popup);
            }

            case 2: {
                ControlSnapshot snapshot = (ControlSnapshot) third;
                ControlUiState previous = (ControlUiState) first;
                ControlMessage message = (ControlMessage) second;
                ErrorMessage error = (ErrorMessage) fourth;
                ControlExtras extras = (ControlExtras) fifth;
                ControlUiState current = (ControlUiState) arg;
                // getClass throws NullPointerException on a null argument, so a null state stops
                // here before copy runs.
                current.getClass();
                ControlStatus status = ControlStateMappers.resolveStatus(snapshot, previous.status);
                boolean active = snapshot.isActive;
                ControlConfig config = snapshot.config;
                MessageKind messageKind = message.kind;
                MessageDetails details = message.details;
                boolean busy = snapshot.isBusy;
                String title = message.title;
                // An empty message title is replaced by fallbackTitle: a title of "" yields
                // fallbackTitle, while "Ready" stays "Ready". The status comes from the snapshot
                // and the previous state's status, and the detail comes from the snapshot.
                ControlUiState updated = ControlUiState.copy(current, false, status, null, false, false,
                        title.length() == 0 ? message.fallbackTitle : title,
                        error, false, 0, null, false, false, false, active, config, messageKind, details, extras, busy, message.extra, false, false, false, false, ControlStateMappers.resolveDetail(snapshot), 0.0f, null, null, null, null, null, null, null, null, -26206307, 7);
                return updated;
            }

            case 3: {
                HostlistsData data = (HostlistsData) third;
                HostlistsState state = (HostlistsState) first;
                String s = (String) second;
                HostlistActions actions = (HostlistActions) fourth;
                ListCallbacks callbacks = (ListCallbacks) fifth;
                LazyListBuilder builder = (LazyListBuilder) arg;
                builder.getClass();
                HostlistsHeader header = new HostlistsHeader(state, data, s, 0);
                // Items are appended in this order: header, section, an import section only when
                // importResult is set, a spacer, then the error or empty block, then one entry per
                // hostlist.
                LazyListBuilder.addItem(builder, new ComposableLambda(-2067681239, true, header));
                HostlistsSection section = new HostlistsSection(data, 2, actions);
                LazyListBuilder.addItem(builder, new ComposableLambda(-1464006318, true, section));
                ImportResult importResult = data.importResult;
                List items = data.items;
                boolean loading = data.loading;
                if (importResult != null) {
                    HostlistsSection importSection = new HostlistsSection(importResult, 3, state);
                    LazyListBuilder.addItem(builder, new ComposableLambda(1383428082, true, importSection));
                }
                LazyListBuilder.addItem(builder, Spacers.spacer);
                // While loading, neither block is added: with an error set and loading true the
                // else branch runs, and its empty check also needs loading to be false.
                if (data.error != null
                        && !loading) {
                    HostlistsSection errorSection = new HostlistsSection(data, 10, state);
                    LazyListBuilder.addItem(builder, new ComposableLambda(-226202194, true, errorSection));
                } else {
                    if (items.isEmpty() && !loading) {
                        EmptyHostlists empty = new EmptyHostlists(5, state);
                        LazyListBuilder.addItem(builder, new ComposableLambda(-365441115, true, empty));
                    }
                }
                IndexLambda keyLambda = new IndexLambda(25, (byte) 0);
                IndexLambda typeLambda = new IndexLambda(26, (byte) 0);
                int size = items.size();
                // The size is read from the same items list that the key, type and content lambdas
                // wrap.
                ItemKeyLambda keys = new ItemKeyLambda(keyLambda, 13, items);
                ItemKeyLambda types = new ItemKeyLambda(typeLambda, 14, items);
                HostlistItemContent content = new HostlistItemContent(items, data, callbacks, 1);
                builder.addItems(size, keys, types, new ComposableLambda(802480018, true, content));
                return unit;
            }

            case 4: {
                GestureState gesture = (GestureState) third;
                ObjectRef sampleRef = (ObjectRef) first;
                FloatRef valueRef = (FloatRef) second;
                AxisMapper mapper = (AxisMapper) fourth;
                BooleanRef changedRef = (BooleanRef) fifth;
                float floatValue = (Float) arg;
                // A null sample skips every update and makes this branch return false; otherwise
                // it returns true.
                PointerSample sample = GestureState.pendingSample(gesture.samples);
                if (sample != null) {
                    Logger tracker = gesture.tracker;
                    long time = sample.time;
                    // position packs two floats: the high 32 bits hold x's float bits and the low
                    // 32 bits hold y's, which the next two lines unpack for the x and y trackers
                    // at the sample's time.
                    long position = sample.position;
                    ((AxisTracker) tracker.xTracker).addSample(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((AxisTracker) tracker.yTracker).addSample(Float.intBitsToFloat((int) (position & 0xffffffffL)), time);
                    PointerSample current = sample;
                    // The new sample is merged into the one held in sampleRef, and the merged
                    // position is projected and mapped to a scroll value.
                    PointerSample merged = ((PointerSample) sampleRef.element).merge(current);
                    sampleRef.element = merged;
                    valueRef.element = mapper.toScroll(mapper.project(merged.position));
                    // changedRef is true only when FloatChecks does not treat the gap between the
                    // new scroll value and the incoming float as near zero.
                    changedRef.element = !FloatChecks.isNearZero(valueRef.element - floatValue);
                }
                return sample != null;
            }

            default: {
                ToggleState toggle = (ToggleState) first;
                OffsetMapping mapping = (OffsetMapping) second;
                TextFieldValue textField = (TextFieldValue) third;
                FieldLayoutState layoutState = (FieldLayoutState) fourth;
                SolidColor drawer = (SolidColor) fifth;
                DrawContext scope = (DrawContext) arg;
                // Content is drawn first so the cursor line lands on top of it; when cursorAlpha
                // is 0 nothing more is drawn.
                scope.drawContent();
                CanvasScope canvasScope = scope.canvasScope;
                float alpha = toggle.cursorAlpha.floatValue();
                if (alpha != 0) {
                    long selection = textField.selection;
                    int empty = TextRanges.empty;
                    // The high 32 bits of selection are taken as the cursor offset and mapped
                    // through the OffsetMapping before the layout is asked for a cursor rectangle.
                    int offset = mapping.mapOffset((int) (selection >> 32));
                    LayoutResult result = layoutState.layoutResult();
                    Rect2 rect;
                    if (result != null) {
                        rect = result.text.cursorRect(offset);
                    } else {
                        // Without a layout result the cursor rectangle is all zeros, so the line
                        // runs from top 0 to bottom 0 at the clamped left position.
                        rect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float px = scope.toPx(2f);
                    // The width is toPx(2f) rounded down and never below 1: 3.0 stays 3, while 0.8
                    // floors to 0 and is raised to 1.
                    float width = (float) Math.floor(px);
                    if (width < 1f) {
                        width = 1f;
                    }
                    // Keep the cursor line inside the canvas and snap it to the pixel grid
                    float left = rect.left;
                    float half = width / 2.0f;
                    float x = left + half;
                    // The canvas width is the high half of size(). The center is clamped to [half,
                    // width - half], and because the lower bound is applied last it wins on a
                    // canvas narrower than the line.
                    float maxX = Float.intBitsToFloat((int) (canvasScope.size() >> 32)) - half;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < half) {
                        x = half;
                    }
                    // Odd widths center on a half pixel and even widths on a whole one: width 3 at
                    // x 10.2 gives 10.5, and width 2 at x 10.6 gives 11.
                    if (((int) width) % 2 == 1) {
                        x = ((float) Math.floor(x)) + 0.5f;
                    } else {
                        x = (float) Math.rint(x);
                    }
                    float top = rect.top;
                    long topBits = (long) Float.floatToRawIntBits(x) << 32;
                    // start and end pack (x, top) and (x, bottom) as two float bit patterns in one
                    // long, x in the high half, so both ends share x and the line is vertical.
                    long start = topBits | (((long) Float.floatToRawIntBits(top)) & 0xFFFFFFFFL);
                    long xBits = (long) Float.floatToRawIntBits(x) << 32;
                    float bottom = rect.bottom;
                    long end = xBits | (((long) Float.floatToRawIntBits(bottom)) & 0xFFFFFFFFL);
                    DrawTarget canvas = canvasScope.drawParams.canvas;
                    PaintWrapper paint = canvasScope.strokePaint;
                    // The stroke paint is created once, given style 1, cached on canvasScope and
                    // reused on later draws.
                    if (paint == null) {
                        paint = SingletonList.newPaint();
                        paint.setStyle(1);
                        canvasScope.strokePaint = paint;
                    }
                    float paintAlpha = alpha;
                    Paint androidPaint = paint.paint;
                    long size = canvasScope.size();
                    // From here on, each property is written only when it differs from the value
                    // the paint already has, so a reused paint skips setter calls that would
                    // change nothing.
                    drawer.applyTo(paintAlpha, size, paint);
                    if (!PathUtils.areEqual(paint.shader, null)) {
                        paint.setShader(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (androidPaint.getStrokeWidth() != width) {
                        paint.setStrokeWidth(width);
                    }
                    if (androidPaint.getStrokeMiter() != 4.0f) {
                        androidPaint.setStrokeMiter(4.0f);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!androidPaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paint);
                }
                return unit;
            }
        }
    }
}
