/*
 * Holds the settings for one border node as an immutable value that can be compared. createNode
 * turns the settings into a BorderNode, and equals and hashCode tell two elements apart field by
 * field. The constructor fills in a default brush when none is given. It also fixes isClipped,
 * isHighlighted and isFocusable to true, so only isFilled, widthDp, colorValue, brush and
 * isEnabled differ between instances.
 */
package unnamed;

public final class BorderElement implements ModifierElement {
    public final boolean isFilled;
    public final float widthDp;
    public final long colorValue;
    public final y62 brush;
    public final boolean isClipped;
    public final boolean isEnabled;
    public final boolean isHighlighted;
    public final boolean isFocusable;

    public BorderElement(boolean z, float f, long j, y62 brush, boolean z2) {
        // When no brush is given, a corner shape is built from the width. If the width is NaN,
        // CardAndProgressDefaults.B is used instead, so brush is never null afterwards and hashCode can dereference it.
        if (brush == null) {
            Dp dp = new Dp(f);
            Dp dp2 = Dp.b(f, Float.NaN) ? null : dp;
            brush = dp2 != null ? CornerShapes.create(dp2.value) : null;
            if (brush == null) {
                brush = CardAndProgressDefaults.B;
            }
        }
        this.isFilled = z;
        this.widthDp = f;
        this.colorValue = j;
        this.brush = brush;
        this.isClipped = true;
        this.isEnabled = z2;
        this.isHighlighted = true;
        this.isFocusable = true;
    }

    @Override // unnamed.ModifierElement
    public final ModifierNode createNode(ValueSupplier provider) {
        // Each call builds a new node from the current fields, plus a BorderLambda tied to this
        // element; the constant 23 is passed through as it is.
        return new BorderNode(provider, this.isFilled, this.widthDp, new BorderLambda(23, this), this.brush, this.isClipped, this.isEnabled, this.isHighlighted, this.isFocusable);
    }

    public final boolean equals(Object obj) {
        // Dp.b is the same width comparison the constructor uses for its NaN check, colors go
        // through ValueUtils.equalLong, and the brush goes through PathUtils.equal, so brushes are
        // not compared by identity.
        return this == obj || ((obj instanceof BorderElement) && this.isFilled == ((BorderElement) obj).isFilled && Dp.b(this.widthDp, ((BorderElement) obj).widthDp) && ValueUtils.equalLong(this.colorValue, ((BorderElement) obj).colorValue) && PathUtils.equal(this.brush, ((BorderElement) obj).brush) && this.isClipped == ((BorderElement) obj).isClipped && this.isEnabled == ((BorderElement) obj).isEnabled && this.isHighlighted == ((BorderElement) obj).isHighlighted && this.isFocusable == ((BorderElement) obj).isFocusable);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so each of the eight fields
        // that equals compares also feeds the hash.
        int hash = HashUtils.combineLong(HashUtils.combineFloat(this.widthDp, Boolean.hashCode(this.isFilled) * 31, 961), 31, this.colorValue);
        return BooleanHash.combineBoolean(BooleanHash.combineBoolean(BooleanHash.combineBoolean((this.brush.hashCode() + hash) * 31, 31, this.isClipped), 31, this.isEnabled), 31, this.isHighlighted) + Boolean.hashCode(this.isFocusable);
    }
}
