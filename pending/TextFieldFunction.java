/*
 * Defers one of two composable calls as a two-argument callback: arity 0 runs
 * SelectionComposables.selectionRow and arity 1 runs ComposableWidgets.labeledTextField. Each
 * constructor sets the arity and fills slotA to slotC with the objects its branch casts back.
 * flagA, flagB, state and density go straight through to either call.
 */
package unnamed;

public final class TextFieldFunction implements SuspendFunction2 {
    public final int arity;
    public final Object slotA;
    public final boolean flagA;
    public final LambdaFunction state;
    public final LayoutModifier density;
    public final Object slotB;
    public final Object slotC;
    public final boolean flagB;
    public final int changedBits;

    /**
     * Builds the arity-1 form; changedBits is forwarded as the last argument of labeledTextField.
     */
    public TextFieldFunction(String value, boolean isError, LambdaFunction onValueChange, LayoutModifier modifier, String label, IconAsset leadingIcon, boolean trailingIcon, int i, int changedBits) {
        this.arity = 1;
        this.slotA = value;
        this.flagA = isError;
        this.state = onValueChange;
        this.density = modifier;
        this.slotB = label;
        this.slotC = leadingIcon;
        this.flagB = trailingIcon;
        this.changedBits = changedBits;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        int arity = this.arity;
        Unit unit = Unit.INSTANCE;
        Object third = this.slotC;
        Object second = this.slotB;
        Object first = this.slotA;
        // Any arity other than 0 takes the text-field branch, which casts slotA and slotB to
        // String and slotC to IconAsset.
        switch (arity) {
            case 0:
                ColorPalette palette = (ColorPalette) first;
                ThemeColors themeColors = (ThemeColors) second;
                StyleValue styleValue = (StyleValue) third;
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 of changedBits before mixing, so 6 becomes 7.
                int changed0 = UiHelpers.mixBits(this.changedBits | 1);
                SelectionComposables.selectionRow(this.flagA, this.state, this.density, this.flagB, palette, themeColors, styleValue, composer0, changed0);
                return unit;
            default:
                String label = (String) first;
                String value = (String) second;
                IconAsset leadingIcon = (IconAsset) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the selection branch, this one mixes the constant 1 and passes
                // changedBits separately.
                int $changed = UiHelpers.mixBits(1);
                ComposableWidgets.labeledTextField(label, this.flagA, this.state, this.density, value, leadingIcon, this.flagB, composer, $changed, this.changedBits);
                return unit;
        }
    }

    /**
     * Builds the arity-0 form; the int argument becomes changedBits, which that branch merges into
     * its mask.
     */
    public TextFieldFunction(boolean isTablet, LambdaFunction onTabletSelectionChange, LayoutModifier colorHex, boolean staticEnd, ColorPalette colors, ThemeColors indicatorColor, StyleValue indicatorPaddingPx, int i) {
        this.arity = 0;
        this.flagA = isTablet;
        this.state = onTabletSelectionChange;
        this.density = colorHex;
        this.flagB = staticEnd;
        this.slotA = colors;
        this.slotB = indicatorColor;
        this.slotC = indicatorPaddingPx;
        this.changedBits = i;
    }
}
