package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The modifier node of an editable text field. It measures and draws the field's text (through
 * the visual transformation when there is one) and, while focused, a cursor at the selection's
 * end. A tap focuses the field: the cursor moves to the tapped offset and the host view's text
 * input starts a session with the field's value, which shows the keyboard. Edit commands from
 * the input method are applied to the value the input method holds, and each changed value goes
 * to onValueChange; a value that then arrives from the composition and differs from it is sent
 * back to the input method. Leaving the tree stops the session. The shown text is the node's TEXT
 * property, so the field is found (and read out) by what it holds.
 */
public final class TextFieldNode extends ElementState implements MeasuringNode, DrawingNode, PointerInputNode, PropertyNode {
    /** Cursor width in dp. */
    public static final float CURSOR_WIDTH_DP = 2.0f;

    /**
     * Compared with the element's value on each update. A change in selection alone redraws the
     * cursor without laying the text out again.
     */
    public TextFieldValue value;
    /** The value as the input method last knew it (the field's value plus edits not yet composed). */
    public TextFieldValue imeValue;
    public LambdaFunction onValueChange;
    public TypeStyle style;
    public long color;
    public long cursorColor;
    public LambdaFunction visualTransformation;
    public LambdaFunction onTextLayout;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public ImeAction imeAction;
    public LambdaFunction onImeAction;
    public boolean enabled;
    public boolean readOnly;
    public boolean focused;
    public TextLayout layoutCache;
    /** The input service the session runs on while focused. */
    public PlatformTextInput input;
    /**
     * -1 while no press is tracked. Otherwise it holds the id of the pointer that went down inside
     * the field, until that pointer lifts, is consumed elsewhere or moves past the touch slop.
     */
    private long downPointer = -1;
    private long downPosition;

    /** Gets the input method's edit commands for this field while its session runs. */
    public final EditCommandCallback editCallback = new EditCommandCallback() {
        @Override
        public Object invoke(Object commands) {
            onEditCommands((List) commands);
            return kotlin.Unit.INSTANCE;
        }
    };

    /** Gets the editor actions of the keyboard (an EditorInfo IME_ACTION code). */
    public final LambdaFunction actionCallback = new LambdaFunction() {
        @Override
        public Object invoke(Object code) {
            LambdaFunction handler = onImeAction;
            // A keyboard action that arrives after the field lost focus is dropped.
            if (handler != null && focused) {
                handler.invoke(new ImeAction(((Integer) code).intValue()));
            }
            return kotlin.Unit.INSTANCE;
        }
    };

    /** Takes the element's values; text or style changes lay the text out again. */
    public void update(TextFieldElement e) {
        // Computed before the fields are overwritten, since it compares old with new. Selection
        // and composition are left out, so a cursor move only redraws. The visual transformation
        // is compared by identity, so a new lambda instance forces a relayout.
        boolean layoutChanged = value == null || !value.text.text.equals(e.value.text.text) || !e.style.equals(style)
                || e.visualTransformation != visualTransformation || e.softWrap != softWrap || e.maxLines != maxLines
                || e.minLines != minLines;
        this.value = e.value;
        this.onValueChange = e.onValueChange;
        this.style = e.style;
        this.color = e.color;
        this.cursorColor = e.cursorColor;
        this.visualTransformation = e.visualTransformation;
        this.onTextLayout = e.onTextLayout;
        this.softWrap = e.softWrap;
        this.maxLines = e.maxLines;
        this.minLines = e.minLines;
        this.imeAction = e.imeAction;
        this.onImeAction = e.onImeAction;
        this.enabled = e.enabled;
        this.readOnly = e.readOnly;
        // On the first update the input method is not told: no session runs yet.
        if (imeValue == null) {
            imeValue = e.value;
        } else if (!imeValue.equals(e.value)) {
            // The value changed from outside the input method (or an edit was refused): tell it.
            if (focused && input != null) {
                // Passes the value the input method held as the old state, unlike the null that
                // onEditCommands passes for the input method's own edits.
                input.updateState(imeValue, e.value);
            }
            imeValue = e.value;
        }
        // Disabling the field or making it read-only while focused ends the session and hides the
        // keyboard.
        if (focused && (!enabled || readOnly)) {
            stopInput();
        }
        if (layoutChanged) {
            layoutCache = null;
            if (isAttached) {
                invalidateMeasurement();
            }
        } else if (isAttached) {
            invalidateDraw();
        }
    }

    /** The text as shown: the value's text through the visual transformation, if any. */
    public CharSequence displayText() {
        LambdaFunction transform = this.visualTransformation;
        return transform != null ? (CharSequence) transform.invoke(value.text) : value.text;
    }

    /** Maps an offset of the value to one of the shown text (the same text unless transformed). */
    private int toDisplayOffset(int offset, int displayLength) {
        // Clamps only; it does not map through the transformation. With a shown text of 5
        // characters, offset 7 becomes 5.
        return Math.max(0, Math.min(offset, displayLength));
    }

    /** Applies a batch of the input method's edit commands and reports the result. */
    public void onEditCommands(List commands) {
        // Commands that arrive after focus is lost, or while the field is disabled or read-only,
        // are dropped.
        if (!focused || !enabled || readOnly) {
            return;
        }
        // Built on imeValue, not value, so a second batch that arrives before the caller
        // recomposes extends the first instead of undoing it.
        TextFieldValue before = imeValue != null ? imeValue : value;
        TextFieldValue after = EditCommand.applyAll(before, commands);
        imeValue = after;
        if (input != null) {
            // The state comes from the input method itself: no restart.
            input.updateState(null, after);
        }
        // If the caller refuses the edit and composes the old value again, update() finds imeValue
        // differs from it and sends that value back to the input method.
        if (!after.equals(value) && onValueChange != null) {
            onValueChange.invoke(after);
        }
    }

    /** Focuses the field and starts its input session on the host view. */
    public void startInput() {
        LayoutNode node = this.layoutNode;
        if (node == null || node.owner == null || !enabled || readOnly) {
            return;
        }
        AndroidOwner owner = node.owner;
        ImeSessionTarget target = ImeSessionTarget.of(owner);
        // One field per owner holds the session. The previous field only loses its focus flag
        // here; the session itself is restarted with this field's state below.
        TextFieldNode previous = target.focusedField;
        if (previous != null && previous != this) {
            previous.focused = false;
            previous.input = null;
            previous.invalidateDraw();
        }
        target.focusedField = this;
        owner.requestFocus();
        this.input = target.session;
        this.focused = true;
        // Pending edits from any earlier session are dropped: the input method restarts from the
        // field's value.
        this.imeValue = value;
        input.startInputWithState(value, imeAction, editCallback, actionCallback);
        invalidateDraw();
    }

    /** Ends the session (the keyboard hides) and drops focus. */
    public void stopInput() {
        if (!focused) {
            return;
        }
        focused = false;
        PlatformTextInput current = this.input;
        this.input = null;
        LayoutNode node = this.layoutNode;
        ImeSessionTarget target = node != null && node.owner != null && node.owner.textInputTarget instanceof ImeSessionTarget
                ? (ImeSessionTarget) node.owner.textInputTarget : null;
        // The session is stopped only if this field still owns the target. When another field has
        // taken focus, its running session is left alone.
        if (target != null && target.focusedField == this) {
            target.focusedField = null;
            if (current != null) {
                current.stopInput();
            }
        }
        invalidateDraw();
    }

    public TextLayout layoutFor(IntrinsicScope scope, long constraints) {
        TextLayout cached = this.layoutCache;
        CharSequence text = displayText();
        // The minimums are dropped so the text is measured at its own size; measure() applies them
        // to the node afterwards.
        long textConstraints = Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        // canReuse does not compare softWrap or the line limits. update() clears layoutCache when
        // those change.
        if (cached != null && cached.canReuse(text, style, textConstraints)) {
            return cached;
        }
        TextLayout layout = TextLayout.measure(text, style, scope, textConstraints, softWrap, TextLayout.OVERFLOW_CLIP, maxLines, minLines,
                FontResolver.DEFAULT);
        this.layoutCache = layout;
        // Fires only for a new layout, not when the cached one is reused.
        if (onTextLayout != null) {
            onTextLayout.invoke(layout);
        }
        return layout;
    }

    @Override
    public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayout layout = layoutFor(scope, constraints);
        // Rounded up to whole pixels and added to the width, so a cursor after the last character
        // still fits. 2 dp at scale 2.75 is 5.5, which becomes 6 px.
        int cursorWidth = (int) Math.ceil(CURSOR_WIDTH_DP * scope.getScaleFactor());
        int width = Math.max(Constraints.minWidth(constraints), Math.min(layout.width + cursorWidth, Constraints.maxWidth(constraints)));
        int height = Math.max(Constraints.minHeight(constraints), Math.min(layout.height, Constraints.maxHeight(constraints)));
        final Placeable placeable = measurable.measure(Constraints.fixed(width, height));
        return scope.layout(width, height, Collections.emptyMap(), new LambdaFunction() {
            @Override
            public Object invoke(Object placementScope) {
                ((PlacementScope) placementScope).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public void draw(DrawContext drawContext) {
        // Before the first measure there is no layout: text and cursor are skipped, but content is
        // still drawn.
        TextLayout layout = this.layoutCache;
        if (layout != null) {
            layout.paint(drawContext.drawContext().getCanvas(), color);
            if (focused && enabled && !readOnly) {
                // The cursor sits at the selection's end, also while a range is selected.
                int offset = toDisplayOffset(TextRange.getEnd(value.selection), layout.text.length());
                Rect2 rect = layout.getCursorRect(offset);
                float width = CURSOR_WIDTH_DP * drawContext.getScaleFactor();
                // Centred on the caret, but never left of 0. At scale 2 the width is 4 px, and a
                // caret at x 10 draws from 8.
                float x = Math.max(0.0f, rect.left - width / 2.0f);
                drawContext.drawRect(cursorColor, PackedValues.pack(x, rect.top), PackedValues.pack(width, rect.bottom - rect.top), 1.0f,
                        null, null, 3);
            }
        }
        drawContext.drawContent();
    }

    /** A tap (press and release inside, little movement) puts the cursor there and focuses the field. */
    @Override
    public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
        if (!enabled || pass != EventPass.Main) {
            return;
        }
        for (PointerChange change : event.events) {
            // With no press tracked, only a fresh down inside the bounds starts one. It is
            // consumed, so other handlers see it as taken.
            if (downPointer < 0) {
                if (change.changedToDown() && !change.isOutOfBounds(bounds)) {
                    downPointer = change.pointerId;
                    downPosition = change.position;
                    change.consume();
                }
                continue;
            }
            if (change.pointerId != downPointer) {
                continue;
            }
            // A release is seen even if already consumed, but then no tap follows. A release
            // outside the bounds also ends the press without a tap.
            if (change.changedToUpIgnoreConsumed()) {
                downPointer = -1;
                if (!change.isOutOfBounds(bounds) && !change.isConsumed()) {
                    change.consume();
                    onTap(change.position);
                }
            } else if (change.isConsumed() || movedBeyondSlop(change)) {
                downPointer = -1;
            }
        }
    }

    private boolean movedBeyondSlop(PointerChange change) {
        float dx = PointerChange.x(change.position) - PointerChange.x(downPosition);
        float dy = PointerChange.y(change.position) - PointerChange.y(downPosition);
        // Scale 1 when detached. Squared distances are compared, so no square root is needed.
        float slop = ClickNode.TOUCH_SLOP_DP * (layoutNode != null ? layoutNode.density.getScaleFactor() : 1.0f);
        return dx * dx + dy * dy > slop * slop;
    }

    private void onTap(long position) {
        TextLayout layout = this.layoutCache;
        if (layout != null && !readOnly) {
            // The layout is of the shown text, which a transformation may make longer, so the
            // offset is clamped to the value's own length.
            int offset = Math.min(layout.getOffsetForPosition(position), value.text.length());
            long selection = TextRange.collapsed(offset);
            // A tap on the current cursor position sends no onValueChange.
            if (!TextRange.rangesEqual(selection, value.selection)) {
                TextFieldValue moved = value.withSelection(selection);
                if (onValueChange != null) {
                    onValueChange.invoke(moved);
                }
                // Stored locally so that startInput below opens the session with the moved cursor
                // before the caller recomposes.
                value = moved;
            }
        }
        // Runs even without a layout. startInput itself returns when the field is read-only or
        // disabled.
        startInput();
    }

    @Override
    public void onCancelPointerInput() {
        downPointer = -1;
    }

    @Override
    public void onDetach() {
        downPointer = -1;
        // Clears the tracked press first, so a node that is attached again starts with no press.
        stopInput();
    }

    @Override
    public boolean mergesDescendants() {
        return false;
    }

    @Override
    public boolean clearsProperties() {
        return false;
    }

    @Override
    public void applyProperties(NodeCallback receiver) {
        if (value != null) {
            // Exposes the text after the visual transformation, not the value's own text.
            receiver.accept(NodeKeys.TEXT, Collections.singletonList(displayText().toString()));
        }
    }
}
