package unnamed;

/**
 * Receiver of a placement block: places measured children at offsets inside the parent. Relative
 * placement mirrors x for right-to-left layouts within parentWidth.
 */
public class PlacementScope {
    public int parentWidth;
    public LayoutDirection parentLayoutDirection = LayoutDirection.Ltr;

    public final void place(Placeable placeable, int x, int y) {
        place(placeable, x, y, 0.0f);
    }

    public final void place(Placeable placeable, int x, int y, float zIndex) {
        // place never mirrors and sets no layer; placeRelative is the direction-aware form.
        placeable.placeWithLayer(Placeable.pack(x, y), zIndex, null);
    }

    /** Same as place(placeable, x, y, zIndex), under the short name some callers use. */
    public final void g(Placeable placeable, int x, int y, float zIndex) {
        place(placeable, x, y, zIndex);
    }

    public final void placeRelative(Placeable placeable, int x, int y) {
        placeRelative(placeable, x, y, 0.0f);
    }

    public final void placeRelative(Placeable placeable, int x, int y, float zIndex) {
        // A parentWidth of 0 leaves x unmirrored.
        if (parentLayoutDirection == LayoutDirection.Rtl && parentWidth != 0) {
            // Example: in a parent 100 wide, a child 20 wide at x 10 goes to 100 - 20 - 10 = 70.
            x = parentWidth - placeable.width - x;
        }
        place(placeable, x, y, zIndex);
    }

    /** Places at a packed int offset. */
    public final void placeAt(Placeable placeable, long position, float zIndex) {
        placeable.placeWithLayer(position, zIndex, null);
    }

    public final void placeWithLayer(Placeable placeable, int x, int y, float zIndex, LambdaFunction layerBlock) {
        placeable.placeWithLayer(Placeable.pack(x, y), zIndex, layerBlock);
    }
}
