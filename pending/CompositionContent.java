/*
 * Composes one field slot: it emits a layout node measured by a FieldMeasurePolicy built from the
 * captured fields, then draws an indicator and, when the conditions hold, a cursor. invoke takes
 * the composer and an int of change flags, and skips the whole group when the composer says this
 * pass need not run.
 */
package unnamed;

public final class CompositionContent implements SuspendFunction2 {
    public final FieldState slot;
    public final InputModeHolder resolver;
    public final boolean enabled;
    public final boolean focused;
    public final ShapeSpec shape;
    public final ControllerProvider modifier;
    public final LambdaFunction content;
    public final FieldValueState lifecycle;
    public final ThemeSpec theme;
    public final ScopeBase scroll;
    public final ColorSpec colors;
    public final int index;

    @Override
    public final Object invoke(Object o1, Object o2) {
        ComposerState composer = (ComposerState) o1;
        // Bit 0 and the low two bits of the flags decide whether this pass executes; when the low
        // two bits equal 2, false is passed as the second argument.
        int value = ((Integer) o2).intValue();
        boolean showCursor = true;

        if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
            InputModeHolder resolver = this.resolver;
            FieldState slot = this.slot;

            FieldMeasurePolicy card = new FieldMeasurePolicy(resolver, slot, this.shape, this.modifier, this.content, this.lifecycle,
                                this.theme, this.scroll, this.colors, this.index);

            int id = Long.hashCode(composer.compoundKeyHash);
            LocalsMap startState = composer.currentLocals();
            UiModifier modifier = CoreUtils.materializeModifier(composer, UiModifiers.EMPTY);

            // Emit the layout node that hosts the field content.
            composer.startNode();

            // While the composer is inserting, a new node is made from the factory; otherwise the
            // node from the previous pass is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(UiNode.FACTORY);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, card);
            NodeUpdater.set(UiConstants.SET_LOCALS, composer, startState);
            Integer keyHash = id;
            NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, modifier);
            composer.end(true);

            PointerMode mode = resolver.mode();
            boolean enabled = this.enabled;
            // The indicator shows only when the pointer mode is not None, a focus node exists,
            // that node is focused and the field is enabled; any other combination turns
            // showCursor off.
            if (mode != PointerMode.None && resolver.focusNode() != null) {
                FocusNode cursor = resolver.focusNode();
                if (!cursor.isFocused() || !enabled) {
                    showCursor = false;
                }
            } else {
                showCursor = false;
            }

            FieldDecorations.drawIndicator(slot, showCursor, composer, 0);

            // The cursor is drawn only in Cursor mode with this.focused false and the field
            // enabled; the else branch opens an empty group under a different key, so either path
            // leaves one group at this position.
            if (resolver.mode() == PointerMode.Cursor && !this.focused && enabled) {
                composer.startGroup(-713740662);
                FieldDecorations.drawCursor(slot, composer, 0);
                composer.end(false);
            } else {
                composer.startGroup(-713663782);
                composer.end(false);
            }

        } else {
            // Nothing needs to run this pass, so the composer jumps to the end of this group
            // without emitting anything.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    public CompositionContent(FieldState slot, InputModeHolder resolver, boolean enabled, boolean focused, ShapeSpec shape, ControllerProvider modifier, LambdaFunction content, FieldValueState lifecycle, ThemeSpec theme, ScopeBase scroll, ColorSpec colors, int index) {
        this.slot = slot;
        this.resolver = resolver;
        this.enabled = enabled;
        this.focused = focused;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.lifecycle = lifecycle;
        this.theme = theme;
        this.scroll = scroll;
        this.colors = colors;
        this.index = index;
    }
}
