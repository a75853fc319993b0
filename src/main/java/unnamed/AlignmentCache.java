/*
 * Collects the positions of alignment lines for one layout node, read either from regular measure
 * results (kind 0) or from lookahead results (any other kind), and keeps dirty flags that spread
 * invalidation up the node tree. resetAlignments clears linePositions, lets each child feed it
 * through a ChildAlignmentCollector, then overlays the owner's own reported lines. recordAlignment
 * maps a child position up the wrapper chain into the owner's space and merges it into the map.
 * markDirty and updatePreviousOwner both climb parent nodes through each node's own
 * AlignmentCache, so state is spread over the caches of the whole tree.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentCache {
    /**
     * Zero reads measure results and layer transforms; every other value reads each wrapper's
     * lookahead delegate instead.
     */
    public final int kind;
    public final LayoutNode owner;
    /**
     * Set by updatePreviousOwner to this node when its cache is dirty, or to a node taken from the
     * parent chain otherwise; null when no such node is found.
     */
    public LayoutNode previousOwner;
    /**
     * Starts true so the first use recomputes; markDirty sets it and resetAlignments clears it.
     */
    public boolean dirty;
    public boolean selfLayoutDirty;
    /**
     * Maps each alignment line to its integer position in the owner's coordinates; values are read
     * back through Number casts.
     */
    public final HashMap linePositions;

    public AlignmentCache(LayoutNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dirty = true;
        this.linePositions = new HashMap();
    }

    /**
     * Walks from the given child wrapper up through parent wrappers until it reaches the owner's
     * inner wrapper, translating the position at each step, then stores the rounded coordinate for
     * the line. The starting wrapper must lie below the owner's inner wrapper in that chain,
     * because the loop ends only there.
     */
    public final void recordAlignment(AlignmentLine alignmentLine,
                                      int position,
                                      LayoutCoordinator layoutWrapper) {
        // The int position becomes a float stored in both 32-bit halves of one long, x in the high
        // half and y in the low half; for position 10 both halves hold the bits of 10.0f.
        float initialPos = (float) position;
        long code = Float.floatToRawIntBits(initialPos);
        long codeWithSecondFloat = (code << 32) | (Float.floatToRawIntBits(initialPos) & 4294967295L);

        long finalPos = codeWithSecondFloat;
        do {
            long pos;
            switch (kind) {
                case 0: {
                    GraphicsLayer cachedTransform = layoutWrapper.layer;

                    if (cachedTransform != null) {
                        GraphicsLayer transformHost = (GraphicsLayer) cachedTransform;
                        float[] matrix = transformHost.getMatrix();
                        boolean isIdentity = transformHost.isIdentity;
                        // The layer matrix is applied only when the layer is not marked identity;
                        // the wrapper's own position is then added through PackedValues.addOffset
                        // in both cases.
                        long transformed = !isIdentity ? MatrixOps.mapPoint(finalPos, matrix) : finalPos;
                        pos = PackedValues.addOffset(transformed,
                                layoutWrapper.position);
                        break;
                    } else {
                        pos = PackedValues.addOffset(finalPos,
                                layoutWrapper.position);
                        break;
                    }

                }
                default: {
                    LookaheadDelegate wrapper = layoutWrapper.getLookahead();
                    wrapper.getClass();
                    long off = wrapper.offset;
                    // The lookahead offset packs two ints; each half is turned into a float and
                    // repacked so PackedValues.plus can combine it with the float-packed position.
                    long offX = (long) Float.floatToRawIntBits(
                            (float) (int) (off >> 32));
                    long offY = (long) Float.floatToRawIntBits(
                            (float) (int) (off & 4294967295L));
                    long offset = (offX << 32) | (offY & 4294967295L);

                    pos = PackedValues.plus(offset, finalPos);
                    break;
                }

            }
            finalPos = pos;

            boolean isParamForChildren = false;
            layoutWrapper = layoutWrapper.getParentWrapper();

            // The walk stops as soon as the parent is the owner's inner wrapper, before that
            // wrapper's own translation is applied, so the result is in the inner wrapper's
            // coordinate space.
            isParamForChildren = layoutWrapper.equals(owner.getInnerWrapper());
            if (!isParamForChildren) {
                boolean hasAlignment = false;

                Map alignments = alignmentLinesOf(layoutWrapper);

                hasAlignment = alignments.containsKey(alignmentLine);
                // When an intermediate wrapper reports the same line itself, its own position
                // replaces the accumulated one in both halves and translation continues from
                // there; otherwise the translated position carries on unchanged.
                if (hasAlignment) {
                    float curPos =
                            (float) positionOf(layoutWrapper, alignmentLine);
                    long code2 = Float.floatToRawIntBits(curPos);
                    long bits2 = Float.floatToRawIntBits(curPos);
                    finalPos = (code2 << 32) | (bits2 & 4294967295L);
                    continue;
                }
            } else {
                break;
            }

        } while (true);

        // Horizontal lines take the low half and all other lines the high half; Math.round then
        // rounds to the nearest int, so 12.5f becomes 13.
        boolean isHorizontal = alignmentLine instanceof HorizontalAlignmentLine;
        float absolutePos = isHorizontal ? Float.intBitsToFloat((int) finalPos) :
                Float.intBitsToFloat((int) (finalPos >> 32));

        int inspectorCode = Math.round(absolutePos);
        HashMap map = this.linePositions;
        boolean hasPreviousPos = map.containsKey(alignmentLine);

        int value = inspectorCode;
        // A line already present, for example from another child, is combined with the new value
        // through the line's merger rather than overwritten; the first occurrence is stored as is.
        if (hasPreviousPos) {
            int previousPos = ((Number) MapUtils.getOrThrow(
                    alignmentLine, map)).intValue();
            HorizontalAlignmentLine providers = AlignmentLines.defaultHorizontal;
            int merged =
                    ((Number) alignmentLine.merger.merge(previousPos, inspectorCode)).intValue();
            value = merged;
        }

        map.put(alignmentLine, value);
    }

    /**
     * Returns the alignment lines from a wrapper's measure result, taken from the wrapper itself
     * for kind 0 or from its lookahead delegate otherwise; getClass() throws at once if that
     * delegate is null.
     */
    public final Map alignmentLinesOf(LayoutCoordinator innerWrapper) {
        switch (kind) {
            case 0:
                return innerWrapper.getMeasureResult().getAlignmentLines();
            default:
                LookaheadDelegate wrapper = innerWrapper.getLookahead();
                wrapper.getClass();
                return wrapper.getMeasureResult().getAlignmentLines();

        }
    }

    /**
     * Uses the same kind split as alignmentLinesOf, asking the wrapper or its lookahead delegate
     * for one line's position.
     */
    public final int positionOf(LayoutCoordinator layoutWrapper, AlignmentLine alignmentLine) {
        switch (kind) {
            case 0:
                return layoutWrapper.alignmentPosition(alignmentLine);
            default:
                LookaheadDelegate wrapper = layoutWrapper.getLookahead();
                wrapper.getClass();
                return wrapper.alignmentPosition(alignmentLine);
        }
    }

    public boolean measureDirty, lookaheadDirty, parentLayoutDirty,
            parentMeasureDirty;

    /**
     * True when any of selfLayoutDirty, measureDirty, parentLayoutDirty or parentMeasureDirty is
     * set; lookaheadDirty is not part of this test.
     */
    public final boolean isDirtyAny() {
        return this.selfLayoutDirty ||
                this.measureDirty ||
                this.parentLayoutDirty ||
                this.parentMeasureDirty;
    }

    public final boolean hasPreviousOwner() {
        updatePreviousOwner();
        return this.previousOwner != null;
    }

    /**
     * Sets dirty here and, by recursing, in every ancestor's cache, and at each level asks the
     * parent or owner for measurement or layout according to the flags. A node without a parent
     * ends the recursion before any flag is acted on.
     */
    public final void markDirty() {
        this.dirty = true;
        LayoutNode owner = this.owner;
        LayoutNode parent = owner.getParentNode();
        if (parent == null) {
            return;
        }

        // selfLayoutDirty wins: when it is set, the parent's measure is invalidated and the layout
        // request for measureDirty or lookaheadDirty is skipped.
        if (this.selfLayoutDirty) {
            parent.invalidateMeasure();
        } else if (this.measureDirty || this.lookaheadDirty) {
            parent.requestLayout();
        }

        if (this.parentLayoutDirty) {
            owner.invalidateMeasure();
        }

        if (this.parentMeasureDirty) {
            owner.requestLayout();
        }

        AlignmentCache parentCache = parent.getAlignmentCache();
        parentCache.markDirty();
    }

    /**
     * Rebuilds linePositions from scratch: children contribute first through the collector, then
     * putAll copies the inner wrapper's own lines, replacing any child-derived value for the same
     * line.
     */
    public final void resetAlignments() {
        HashMap map = this.linePositions;
        map.clear();
        LambdaFunction dispatcher =
                new ChildAlignmentCollector(this);

        LayoutNode owner = this.owner;
        owner.forEachChild(dispatcher);

        LayoutCoordinator firstLayoutDelegate = owner.getInnerWrapper();
        Map reported = alignmentLinesOf(firstLayoutDelegate);
        map.putAll(reported);

        this.dirty = false;
    }

    /**
     * A dirty cache names its own node. Otherwise a dirty previousOwner held by the parent's cache
     * is adopted. Failing that, a clean non-null previousOwner is replaced by the previousOwner of
     * its parent node's cache after refreshing that cache, climbing one level per call; a null or
     * dirty one is left as is.
     */
    public final void updatePreviousOwner() {
        boolean dirty = isDirtyAny();

        LayoutNode owner = this.owner;
        if (dirty) {
            this.previousOwner = owner;
            return;
        }

        LayoutNode parent = owner.getParentNode();
        if (parent == null) {
            return;
        }

        LayoutNode parentOwner = parent.getAlignmentCache().previousOwner;
        if (parentOwner == null || !parentOwner.getAlignmentCache().isDirtyAny()) {
            parentOwner = null;
        }
        if (parentOwner != null) {
            this.previousOwner = parentOwner;
            return;
        }

        LayoutNode parentPrevOwner = this.previousOwner;
        if (parentPrevOwner == null ||
                parentPrevOwner.getAlignmentCache().isDirtyAny()) {
            return;
        }

        LayoutNode grandFather = parentPrevOwner.getParentNode();
        if (grandFather != null) {
            AlignmentCache grandFatherCache = grandFather.getAlignmentCache();
            if (grandFatherCache != null) {
                grandFatherCache.updatePreviousOwner();
            }
        }

        // When the recorded node has no parent, or its parent has no cache, previousOwner becomes
        // null.
        LayoutNode parentTwo = parentPrevOwner.getParentNode();
        if (parentTwo != null) {
            AlignmentCache parentTwoCache = parentTwo.getAlignmentCache();
            parentTwo = parentTwoCache != null ? parentTwoCache.previousOwner : null;
        }

        parentOwner = parentTwo;
        this.previousOwner = parentOwner;
    }
}
