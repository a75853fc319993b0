/*
 * Layout node that measures and draws text through a StaticTextNode while keeping a
 * SelectionController informed. Measure, intrinsic size and draw calls go straight to the
 * delegate. Placement and detach drive the controller's attach and detach, and the layout,
 * position, reset and text-layout callbacks rewrite the controller's params. The attached flag
 * keeps onAttached and onDetached strictly alternating.
 */
package unnamed;

public final class SelectableStaticTextNode extends DelegatingNode implements MeasuringNode, DrawingNode, PositionAwareNode, LocalConsumerNode, ObserverNode, PlacementAwareNode, TraversableNode {
    public boolean attached;
    public SelectionController selectionController;
    public final StaticTextNode delegate;

    /**
     * Requires a non-null selectionController and throws an illegal-argument exception otherwise;
     * the same controller is also handed to the delegate.
     */
    public SelectableStaticTextNode(AnnotatedText text, TextStyleSpec style, FontResolver subParagraphCache, LambdaFunction onTextLayout, int maxLines, boolean overflow, int minLines, int softWrap, SelectionController selectionController) {
        this.selectionController = selectionController;
        StaticTextNode textNode = new StaticTextNode(text, style, subParagraphCache, onTextLayout, maxLines, overflow, minLines, softWrap, selectionController);
        this.delegate(textNode);
        this.delegate = textNode;
        if (this.selectionController == null) {
            throw Strings.illegalArgument("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
        return this.delegate.minIntrinsicWidth(scope, measurable, size);
    }

    @Override
    public final void onDetach() {
        // Detach reaches the controller only if a placement marked the node attached, so repeated
        // detaches call onDetached once.
        if(this.attached) {
            this.attached = false;
            SelectionController controller = this.selectionController;
            if(controller != null) {
                controller.onDetached();
            }
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onLayoutChanged() {
        // The layout and position callbacks both rebuild the selection LayoutInfo and store it in
        // a fresh copy of the controller's params.
        SelectionController controller = this.selectionController;
        if(controller != null) {
            LayoutInfo info = this.createSelectionInfo();
            controller.params = SelectionParams.copy(controller.params, null, null, info, 3);
        }
    }

    @Override
    public final void onPositionChanged() {
        SelectionController controller = this.selectionController;
        if(controller != null) {
            LayoutInfo info = this.createSelectionInfo();
            controller.params = SelectionParams.copy(controller.params, null, null, info, 3);
        }
    }

    @Override
    public final void onReset() {
        SelectionController controller = this.selectionController;
        if(controller != null) {
            controller.params = SelectionParams.copy(controller.params, null, null, null, 3);
        }
    }

    @Override
    public final void draw(DrawContext drawContext) {
        this.delegate.draw(drawContext);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
        return this.delegate.maxIntrinsicWidth(scope, measurable, size);
    }

    /**
     * Runs an ObserveLambda that receives ref under NodeObservers.observe. The result is whatever
     * ref.value holds once observe returns.
     */
    public final LayoutInfo createSelectionInfo() {
        FileRef ref = new FileRef(0);
        NodeObservers.observe(this, new ObserveLambda(ref, 5, this));
        return (LayoutInfo)ref.value;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableChild measurable, long constraints) {
        return this.delegate.measure(context, measurable, constraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
        return this.delegate.minIntrinsicHeight(scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
        return this.delegate.maxIntrinsicHeight(scope, measurable, size);
    }

    @Override
    public final void onPlaced(Coordinates coordinates) {
        // Only the first placement after creation or after a detach calls onAttached; later
        // placements leave the controller alone.
        if(!this.attached) {
            this.attached = true;
            SelectionController controller = this.selectionController;
            if(controller != null) {
                controller.onAttached();
            }
        }
    }

    @Override
    public final void onTextLayout(TextLayout layout) {
        SelectionController controller = this.selectionController;
        if(controller != null) {
            // Stores the new text layout in the params and clears the registrar's dirty flag. It
            // then reports this selectable's id through the position callback when one is set.
            controller.params = SelectionParams.copy(controller.params, layout, null, null, 6);
            SelectionRegistrar registrar = controller.registrar;
            long selectableId = controller.selectableId;
            registrar.dirty = false;
            PositionCallback callback = registrar.positionCallback;
            if(callback != null) {
                callback.invoke(selectableId);
            }
        }
    }
}
