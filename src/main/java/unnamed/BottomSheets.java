/*
 * Emits the sheet as one layout node with two children, the scrim box and then the sheet surface,
 * which SheetPolicy measures and places. DragElement attaches a DragNode to the sheet that turns a
 * finger's release into a settle on the shared SheetStateHolder. While the state is Hidden no node
 * is emitted, and the restart scope reruns ModalBottomSheet with the same arguments.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The modal bottom sheet: while its state is not Hidden, a scrim covers the screen (a tap on it
 * asks onDismissRequest) and the sheet rises from the bottom: surface-container-low, rounded top
 * corners, the drag handle (a 32x4dp pill whose long press shows what it is), then the content.
 * Part way up it takes at most half the screen, fully up all of it. Dragging the sheet and
 * letting go moves it by the state's thresholds; a drag down past Hidden asks onDismissRequest.
 * ModalBottomSheet(onDismissRequest, modifier, state, content); default bit 2: modifier.
 */
public final class BottomSheets {
    /**
     * Group key for this function's restart group in the composer.
     */
    private static final int KEY = 0x42_7368;

    private BottomSheets() {
    }

    /**
     * Of defaults only bit 2 is read; changed is passed on only to the restart.
     */
    public static void ModalBottomSheet(ActionFunction onDismissRequest, Modifier modifier, SheetStateHolder state, Function2 content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // A null modifier also falls back to the empty modifier.
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        SheetPosition position = state.getCurrentValue();
        // Keys 0 and 1 make the hidden and visible cases different groups, so turning Hidden drops
        // the node and its children, and showing the sheet again inserts them anew.
        composer.startReplaceGroup(position == SheetPosition.Hidden ? 0 : 1);
        if (position != SheetPosition.Hidden) {
            composer.startReusableNode();
            // A new group creates the layout node; a recomposition reuses the one already there.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Expanded lets the sheet reach the full height; any other non-Hidden position allows
            // half of it.
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, new SheetPolicy(position == SheetPosition.Expanded ? 1.0f : 0.5f));
            NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
            NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
            NodeUpdater.update(composer);
            // The node fills all the room it is given, so the scrim and the sheet's placement
            // cover the whole screen area.
            NodeUpdater.set(LayoutConstants.setModifier, composer, SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f));
            // Emitted first, so SheetPolicy sees it as child 0 and sizes it to the whole box; a
            // tap on it calls onDismissRequest.
            Modifier scrim = Clickables.clickable(EmptyModifier.INSTANCE, true, null, null, onDismissRequest)
                    .then(new BackgroundElement(ColorValue.withAlpha(0.32f, theme.colors.scrim), Shapes.DEFAULT));
            BoxLayout.box(scrim, composer, 0);
            // The drag element sits on the sheet's own modifier, so only touches that start on the
            // sheet are followed; the Surface is emitted second and SheetPolicy takes it as child
            // 1.
            Modifier sheet = SizeModifiers.fillMaxWidth(m, 1.0f).then(new DragElement(state, onDismissRequest));
            SurfaceWidgets.Surface(sheet, theme.shapes.extraLarge, theme.colors.surfaceContainerLow, theme.colors.onSurface, 1.0f, 0.0f,
                    null, (Function2) (c, ch) -> {
                        Composer inner = (Composer) c;
                        ColumnLayout.column(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangement.TOP,
                                HorizontalAlignment.CENTER, (Function2) (c2, ch2) -> {
                                    Composer col = (Composer) c2;
                                    // Padding comes first in the chain, so the background paints
                                    // only the 32 by 4 dp area inside it.
                                    Modifier handle = SizeModifiers.size(new PaddingElement(0.0f, 22.0f, 0.0f, 22.0f, true), 32.0f, 4.0f)
                                            .then(new BackgroundElement(ColorValue.withAlpha(0.4f, theme.colors.onSurfaceVariant),
                                                    theme.shapes.extraSmall));
                                    // The handle box is DragHandle's content, composed with the
                                    // composer DragHandle passes in.
                                    BottomSheetKt.DragHandle(EmptyModifier.INSTANCE, (SuspendFunction2) (c3, ch3) -> {
                                        BoxLayout.box(handle, (Composer) c3, 0);
                                        return Unit.INSTANCE;
                                    }, col, 0);
                                    // Without content the sheet holds only the handle.
                                    if (content != null) {
                                        content.invoke(col, 0);
                                    }
                                    return Unit.INSTANCE;
                                }, inner);
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
            // Closes the node opened by startReusableNode.
            composer.endNode(true);
        }
        // Closes the replace group in both branches, so group nesting matches whether or not a
        // node was emitted.
        composer.endGroup(false);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                // The rerun reuses the captured arguments, passing changed with its lowest bit set
                // through UiHelpers.mixBits.
                ModalBottomSheet(onDismissRequest, modifier, state, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** Scrim (child 0) over everything; the sheet (child 1) at the bottom, at most fraction of the height. */
    static final class SheetPolicy implements LayoutPolicy {
        final float fraction;

        SheetPolicy(float fraction) {
            this.fraction = fraction;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            int width = Constraints.maxWidth(constraints);
            int height = Constraints.maxHeight(constraints);
            Placeable scrim = ((Measurable) measurables.get(0)).measure(Constraints.fixed(width, height));
            // The sheet may take any width up to the box's and at most fraction of its height:
            // with a 2000 px tall box and fraction 0.5 it is at most 1000 px tall.
            Placeable sheet = ((Measurable) measurables.get(1)).measure(Constraints.create(0, width, 0, (int) (height * fraction)));
            return scope.layout(width, height, Collections.emptyMap(), (LambdaFunction) placement -> {
                PlacementScope place = (PlacementScope) placement;
                place.placeRelative(scrim, 0, 0);
                // Centred across, bottom edge on the box's bottom: a 1000 px wide, 600 px tall
                // sheet in a 1080 by 2000 px box goes to x 40, y 1400.
                place.placeRelative(sheet, (width - sheet.width) / 2, height - sheet.height);
                return Unit.INSTANCE;
            });
        }

        @Override
        public boolean equals(Object other) {
            // Policies for the same position compare equal by fraction.
            return other instanceof SheetPolicy && ((SheetPolicy) other).fraction == fraction;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(fraction);
        }
    }

    /**
     * Hands the sheet state and the dismiss callback to a DragNode on the sheet.
     */
    static final class DragElement extends ElementNode {
        final SheetStateHolder state;
        final ActionFunction onDismissRequest;

        DragElement(SheetStateHolder state, ActionFunction onDismissRequest) {
            this.state = state;
            this.onDismissRequest = onDismissRequest;
        }

        @Override
        public ElementState create() {
            // Runs update so a new node starts with the same fields a reused node would get.
            DragNode node = new DragNode();
            update(node);
            return node;
        }

        @Override
        public void update(ElementState node) {
            ((DragNode) node).state = state;
            ((DragNode) node).onDismissRequest = onDismissRequest;
        }

        @Override
        public boolean equals(Object other) {
            // Both fields compare by identity, so a new onDismissRequest lambda makes the elements
            // unequal.
            return other instanceof DragElement && ((DragElement) other).state == state
                    && ((DragElement) other).onDismissRequest == onDismissRequest;
        }

        @Override
        public int hashCode() {
            // Hashes the state alone; elements that are equal share the state and so the hash.
            return System.identityHashCode(state);
        }
    }

    /** Follows one finger's vertical travel over the sheet; on release the state settles. */
    static final class DragNode extends ElementState implements PointerInputNode {
        SheetStateHolder state;
        ActionFunction onDismissRequest;
        /**
         * -1 means no finger is followed; one finger is followed from its down until it lifts or
         * input is cancelled.
         */
        private long pointer = -1;
        private float startY;
        private long startTime;

        @Override
        public void onPointerEvent(PointerBatch event, EventPass pass, long bounds) {
            // Only the Main pass is handled, so each change is seen once.
            if (pass != EventPass.Main) {
                return;
            }
            for (PointerChange change : event.events) {
                if (pointer < 0) {
                    // A down outside the node's bounds is not followed, and earlier consumption of
                    // the down is ignored.
                    if (change.changedToDownIgnoreConsumed() && !change.isOutOfBounds(bounds)) {
                        pointer = change.pointerId;
                        startY = PointerChange.y(change.position);
                        startTime = change.uptimeMillis;
                    }
                } else if (change.pointerId == pointer && !change.pressed) {
                    // Positive when the finger moved down; velocity is pixels per second, so 300
                    // px in 150 ms gives 2000, and the time is at least 1 ms so a same-time
                    // release gives no infinite velocity.
                    float dragged = PointerChange.y(change.position) - startY;
                    long millis = Math.max(1L, change.uptimeMillis - startTime);
                    // Cleared before settling, so the next down can start a new drag.
                    pointer = -1;
                    SheetPosition next = state.settle(dragged, dragged * 1000.0f / millis);
                    // Hidden is not moved to here: the caller is asked to dismiss, and with no
                    // callback the sheet stays where the state has it.
                    if (next == SheetPosition.Hidden) {
                        if (onDismissRequest != null) {
                            onDismissRequest.invoke();
                        }
                    } else {
                        state.moveTo(next);
                    }
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            // A cancel drops the followed finger without settling, so the state keeps its
            // position.
            pointer = -1;
        }
    }
}
