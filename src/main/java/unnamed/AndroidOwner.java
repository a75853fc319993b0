package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * The Android view that owns a tree of layout nodes: it measures the root under the view's
 * measure specs, places it in onLayout, draws it onto the view's Canvas through a CanvasRenderer,
 * and feeds touch events to pointer input nodes and key events to key input nodes.
 */
public class AndroidOwner extends ViewGroup {
    public final LayoutNode root = new LayoutNode();
    public final PointerDispatcher pointerDispatcher = new PointerDispatcher();
    public boolean showLayoutBounds;
    /** The text input session running on this view, if any: the input method connects to it. */
    public TextInputTarget textInputTarget;
    private final CanvasRenderer renderer = new CanvasRenderer();
    private boolean measureRequested;

    public AndroidOwner(Context context) {
        super(context);
        // ViewGroups default to not drawing themselves; clearing that flag makes this view take
        // part in drawing.
        setWillNotDraw(false);
        // The view is focusable, also in touch mode, so key events and the input method can reach
        // it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClipChildren(false);
        root.measurePolicy = LayoutNode.ROOT_POLICY;
        root.attach(this);
    }

    /** Density and font scale of the view's resources. */
    public ScopeBase getDensity() {
        return PaintingKt.getHostNode(getContext());
    }

    public LayoutDirection getLayoutDirectionValue() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    /** A node asked to be measured again: the view lays out again on the next traversal. */
    public void onRequestMeasure(LayoutNode node) {
        // Many nodes may ask within one frame. Only the first schedules a layout, until a measure
        // clears the flag.
        if (!measureRequested) {
            measureRequested = true;
            requestLayout();
            invalidate();
        }
    }

    public void invalidateTree() {
        invalidate();
    }

    private static int[] specBounds(int spec) {
        int size = View.MeasureSpec.getSize(spec);
        switch (View.MeasureSpec.getMode(spec)) {
            // EXACTLY 300 gives {300, 300}, AT_MOST 300 gives {0, 300}, and UNSPECIFIED lets the
            // root take any size.
            case View.MeasureSpec.EXACTLY:
                return new int[] {size, size};
            case View.MeasureSpec.AT_MOST:
                return new int[] {0, size};
            default:
                return new int[] {0, Constraints.INFINITY};
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] w = specBounds(widthMeasureSpec);
        int[] h = specBounds(heightMeasureSpec);
        // The flag is cleared before measuring, so a request raised during this measure is caught
        // again in onLayout.
        measureRequested = false;
        root.measure(Constraints.create(w[0], w[1], h[0], h[1]));
        setMeasuredDimension(root.getWidth(), root.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (measureRequested) {
            // A node changed after the last measure: measure again at the size the view got.
            measureRequested = false;
            root.measure(Constraints.fixed(r - l, b - t));
        }
        // The root is always placed at the view's origin, with no layer.
        root.nodes.outerCoordinator.placeWithLayer(0L, 0.0f, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This catches a request that came after layout. It waits until the view has a width
        // rather than measuring at zero.
        if (measureRequested && getWidth() > 0) {
            measureRequested = false;
            root.measure(Constraints.fixed(getWidth(), getHeight()));
            root.nodes.outerCoordinator.placeWithLayer(0L, 0.0f, null);
        }
        // The renderer draws onto whichever Canvas this frame brings, so it is set on every draw.
        renderer.canvas = canvas;
        root.draw(renderer);
        // Child views draw after the tree, on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = pointerDispatcher.dispatch(root, event);
        // ACTION_DOWN is claimed even when unhandled, because Android sends the rest of a gesture
        // only to a view that took its down event.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        List<KeyInputHandler> handlers = new ArrayList<>();
        collectKeyHandlers(root, handlers);
        // Pre-key handlers run in collected order and key handlers in reverse. The first that
        // returns true ends dispatch.
        for (KeyInputHandler handler : handlers) {
            if (handler.onPreKeyEvent(event)) {
                return true;
            }
        }
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).onKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** The view's own key handling (focus movement...), for events no key handler took. */
    public static boolean dispatchKeyEvent(AndroidOwner host, KeyEvent event) {
        return host.superDispatchKeyEvent(event);
    }

    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /** Key handlers of the tree in order, outermost first, a node's before its children's. */
    private static void collectKeyHandlers(LayoutNode node, List<KeyInputHandler> out) {
        out.addAll(node.nodes.collectNodes(KeyInputHandler.class));
        for (LayoutNode child : node.children) {
            collectKeyHandlers(child, out);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        TextInputTarget target = textInputTarget;
        return target != null && target.isEditing();
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo outAttrs) {
        TextInputTarget target = textInputTarget;
        // Without an editing session the input method gets no connection.
        return target != null && target.isEditing() ? target.createInputConnection(outAttrs) : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pointers still down are cancelled before the view detaches, so no gesture is left open.
        pointerDispatcher.cancelAll();
        super.onDetachedFromWindow();
    }
}
