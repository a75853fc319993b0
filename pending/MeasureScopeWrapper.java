/*
 * Serves as the measure scope for lazily composed items. Every density conversion,
 * layout-direction query, look-ahead check and layout call is passed unchanged to the wrapped
 * SubcomposeScope. Construction reads the current item provider from the owner once, runs
 * LayoutChecks.verify and starts an empty PlaceablesMap. Each instance therefore keeps the
 * provider that was current when it was created, and a changed provider needs a new wrapper.
 */
package unnamed;

import java.util.Map;

public final class MeasureScopeWrapper implements MeasureScope {
    /**
     * Every delegating method forwards to this scope; despite its name it supplies layout calls as
     * well as density conversions.
     */
    public final SubcomposeScope density;
    /**
     * The item provider is read once from owner.itemProvider in the constructor and is not
     * refreshed afterwards.
     */
    public final ItemProvider cache;
    public final ItemContentFactory owner;
    /**
     * Each wrapper starts with its own new, empty map.
     */
    public final PlaceablesMap pathCache;

    public MeasureScopeWrapper(ItemContentFactory owner, SubcomposeScope density) {
        this.owner = owner;
        this.density = density;
        // The provider function is invoked after owner is assigned, so its result reflects the
        // owner's state at construction time.
        this.cache = (ItemProvider) owner.itemProvider.invoke();
        LayoutChecks.verify();
        this.pathCache = new PlaceablesMap();
    }

    @Override
    public final float getScaleFactor() {
        return this.density.getScaleFactor();
    }

    @Override
    public final float getDensityScale() {
        return this.density.getDensityScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final int roundToPx(long paddingValues) {
        return this.density.roundToPx(paddingValues);
    }

    @Override
    public final float toDp(float sizeToPx) {
        return this.density.toDp(sizeToPx);
    }

    @Override
    public final float toSpFromPx(long sizePixels) {
        return this.density.toSpFromPx(sizePixels);
    }

    @Override
    public final long toTextUnits(float value) {
        return this.density.toTextUnits(value);
    }

    @Override
    public final long toSpFromDp(float horizontalPercentage) {
        return this.density.toSpFromDp(horizontalPercentage);
    }

    @Override
    public final float toSpInUnits(float paddingValues) {
        return this.density.toSpInUnits(paddingValues);
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, LambdaFunction placementBlock, LambdaFunction placeAction) {
        // Forwards to the five-argument layout, which also takes a separate place action;
        // createLayout below forwards the four-argument form.
        return this.density.layout(width, height, alignmentLines, placementBlock, placeAction);
    }

    @Override
    public final int roundToPxFromDp(float paddingToPx) {
        return this.density.roundToPxFromDp(paddingToPx);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override
    public final LayoutResult createLayout(int width, int height, Map alignmentLines, LambdaFunction placementBlock) {
        return this.density.createLayout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long toDpSize(long timeUnits) {
        return this.density.toDpSize(timeUnits);
    }

    @Override
    public final float toDpFromSp(long value) {
        return this.density.toDpFromSp(value);
    }

    @Override
    public final float toDpFromPx(int value) {
        return this.density.toDpFromPx(value);
    }

    @Override
    public final long toPx(long baseUnitsPerSecond) {
        return this.density.toPx(baseUnitsPerSecond);
    }
}
