package unnamed;

import android.graphics.Matrix;
import android.view.inputmethod.CursorAnchorInfo;

/**
 * The cursor anchor reports of a text input session: the field's value, offset mapping, layout,
 * transform and selection/composition rectangles are stored under lock; when the input method
 * monitors cursor updates (monitorEnabled) or asked for one immediate report
 * (pendingImmediateRequest), updateCursorAnchorInfo builds a CursorAnchorInfo from them and sends it.
 */
public final class PlatformSessionState {
    public final Object lock = new Object();
    public final OwnerView ownerView;
    public final ImeBridge imeBridge;
    public TextFieldValue inputState;
    public InputConnectionProvider inputConnectionProvider;
    public ImeOptionsProvider imeOptionsProvider;
    public KeyFilter keyFilter = KeyFilters.NONE;
    public Rect2 selectionRect;
    public Rect2 composeRect;
    public boolean monitorEnabled;
    public boolean pendingImmediateRequest;
    private final Matrix matrix = new Matrix();

    public PlatformSessionState(OwnerView ownerView, ImeBridge imeBridge) {
        this.ownerView = ownerView;
        this.imeBridge = imeBridge;
    }

    /** The input method's cursor update request: immediate for one report, monitor for reports on each change. */
    public void requestUpdates(boolean immediate, boolean monitor) {
        synchronized (lock) {
            this.monitorEnabled = monitor;
            this.pendingImmediateRequest = immediate;
            // An immediate request is answered at once, under the lock; monitor is only stored.
            if (immediate) {
                updateCursorAnchorInfo();
            }
        }
    }

    /** Sends a report when all inputs are known; an immediate request is then answered. */
    public void updateCursorAnchorInfo() {
        // The three fields are read once, so the null checks and the later uses see the same
        // objects.
        TextFieldValue value = this.inputState;
        InputConnectionProvider mapping = this.inputConnectionProvider;
        ImeOptionsProvider layoutSource = this.imeOptionsProvider;
        // Nothing is sent until value, offset mapping and layout are all known;
        // pendingImmediateRequest then stays set.
        if (value == null || mapping == null || layoutSource == null || layoutSource.getTextLayout() == null) {
            return;
        }
        TextLayout layout = layoutSource.getTextLayout();
        // The matrix is reused between reports; without the reset each report would stack its
        // transform on the previous one.
        matrix.reset();
        // The stored field-to-root transform goes in first and the view's local-to-screen mapping
        // after it, so the matrix maps layout coordinates to the screen.
        keyFilter.transform(matrix);
        if (ownerView != null) {
            ownerView.localToScreen(matrix);
        }
        CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
        builder.setMatrix(matrix);
        // The selection is packed, and min and max report it in ascending order even when it was
        // made backwards.
        int selStart = TextRange.getMin(value.selection);
        int selEnd = TextRange.getMax(value.selection);
        builder.setSelectionRange(selStart, selEnd);
        TextRange composition = value.composition;
        if (composition != null) {
            int start = TextRange.getMin(composition.packedValue);
            int end = TextRange.getMax(composition.packedValue);
            // Composition offsets index the field's own text, not the transformed text the layout
            // holds.
            builder.setComposingText(start, value.text.text.substring(start, end));
        }
        // The selection end is in the field's text; the layout is of the transformed text, so the
        // offset is mapped first.
        int cursor = mapping.originalToTransformed(selEnd);
        // A mapped offset outside 0..length leaves the report without an insertion marker rather
        // than failing.
        if (cursor >= 0 && cursor <= layout.text.length()) {
            Rect2 rect = layout.getCursorRect(cursor);
            int line = layout.getLineForOffset(cursor);
            builder.setInsertionMarkerLocation(rect.left, rect.top, layout.getLineBaseline(line), rect.bottom, 0);
        }
        imeBridge.updateCursorAnchorInfo(builder.build());
        // This is cleared only after a report is sent.
        pendingImmediateRequest = false;
    }
}
