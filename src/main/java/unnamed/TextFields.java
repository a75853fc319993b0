package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The editable text field composables. textField is the core one: it shows value, sends every
 * edit (typed through the input method, or a tap moving the cursor) to onValueChange as a new
 * TextFieldValue, and draws a cursor while focused; the field's layout node ends in a
 * TextFieldElement. decorationBox, when given, gets the field as its inner content (a composable
 * lambda of composer and changed) and places it among its own decorations.
 *
 * Arguments: value, onValueChange, modifier, textStyle, visualTransformation (text to shown
 * text, null for none), onTextLayout, interactionSource, cursorBrush, softWrap, maxLines,
 * minLines, imeAction, keyboardActions (gets the ImeAction the keyboard performed), enabled,
 * readOnly, decorationBox, composer, changed, defaults.
 *
 * stringField is the same over a plain String: it keeps the selection itself and passes the new
 * text to onValueChange when the text changed.
 */
public final class TextFields {
    private static final int GROUP_KEY = -958708118;
    private static final int STRING_GROUP_KEY = 945255183;

    private TextFields() {
    }

    public static void textField(final TextFieldValue value, final LambdaFunction onValueChange, final Modifier modifier,
            final TypeStyle textStyle, final LambdaFunction visualTransformation, final LambdaFunction onTextLayout,
            final InteractionSourceHolder interactionSource, final SolidColor cursorBrush, final boolean softWrap, final int maxLines,
            final int minLines, final ImeAction imeAction, final LambdaFunction keyboardActions, final boolean enabled,
            final boolean readOnly, final SlotContent decorationBox, Composer composer, final int changed, final int defaults) {
        final Composer c = composer.startRestartGroup(GROUP_KEY);
        // A null modifier is allowed; the scope block below passes the original argument again,
        // not mod.
        final Modifier mod = modifier != null ? modifier : EmptyModifier.INSTANCE;
        TypeStyle local = (TypeStyle) c.consume(TextComponents.LOCAL_TEXT_STYLE);
        // textStyle wins over the style of the surrounding composition.
        final TypeStyle style = (local != null ? local : TypeStyle.DEFAULT).merge(textStyle);
        long contentColor = ((ColorValue) c.consume(TextComponents.LOCAL_CONTENT_COLOR)).value;
        // The style's own colour wins. Otherwise the surrounding content colour is used.
        final long color = ColorValue.isSpecified(style.color) ? style.color : contentColor;
        // Without a cursor brush, the cursor takes the text colour.
        long cursorColor = cursorBrush != null ? cursorBrush.value : color;
        final TextFieldElement element = new TextFieldElement(value, onValueChange, style, color, cursorColor, visualTransformation,
                onTextLayout, softWrap, maxLines <= 0 ? Integer.MAX_VALUE : maxLines, minLines <= 0 ? 1 : minLines,
                imeAction != null ? imeAction : ImeAction.DEFAULT, keyboardActions, enabled, readOnly);
        if (decorationBox == null) {
            emit(c, mod, element);
        } else {
            // A separate group key for the decorated form keeps the undecorated and decorated
            // structures apart when decorationBox is added or removed.
            c.startReplaceGroup(GROUP_KEY + 1);
            decorationBox.invoke(new Function2() {
                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    // The field is emitted inside the decoration's composition, with the outer
                    // modifier and the element built above.
                    emit((Composer) innerComposer, mod, element);
                    return kotlin.Unit.INSTANCE;
                }
            }, c, Integer.valueOf(6));
            c.endReplaceGroup();
        }
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            // Recomposition calls textField again with the same arguments, so every argument has
            // to stay captured here.
            scope.block = new Function2() {
                @Override
                public Object invoke(Object composerArg, Object forced) {
                    textField(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush,
                            softWrap, maxLines, minLines, imeAction, keyboardActions, enabled, readOnly, decorationBox,
                            (Composer) composerArg, UiHelpers.mixBits(changed | 1), UiHelpers.mixBits(defaults));
                    return kotlin.Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * A field over a String value: the selection lives in a remembered state here, the text comes
     * from value; onValueChange gets the new String when an edit changed the text.
     */
    public static void stringField(final String value, final LambdaFunction onValueChange, final Modifier modifier,
            final TypeStyle textStyle, final boolean enabled, final boolean readOnly, final boolean singleLine, final int maxLines,
            final LambdaFunction keyboardActions, Composer composer, final int changed) {
        final Composer c = composer.startRestartGroup(STRING_GROUP_KEY);
        Object remembered = c.rememberedValue();
        // On first composition the selection state starts with the cursor at the end of value.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = SnapshotStates.mutableStateOf(new TextFieldValue(value, TextRange.collapsed(value.length())));
            c.updateRememberedValue(remembered);
        }
        final MutableState state = (MutableState) remembered;
        TextFieldValue held = (TextFieldValue) state.getValue();
        // The text is value's; the selection is kept where it still fits. The held value is not
        // overwritten here: an edit whose new text the caller has not composed back yet (its state
        // may arrive a frame later) keeps its selection for when it does.
        TextFieldValue shown = held.text.text.equals(value) ? held
                : new TextFieldValue(value, TextRange.coerceIn(held.selection, 0, value.length()));
        LambdaFunction onChange = new LambdaFunction() {
            @Override
            public Object invoke(Object next) {
                TextFieldValue updated = (TextFieldValue) next;
                TextFieldValue current = (TextFieldValue) state.getValue();
                state.setValue(updated);
                // Also reports when the text equals the held text but differs from value. A caller
                // that has not yet adopted an edit is told again on the next change, even a cursor
                // move.
                boolean changed = !updated.text.text.equals(current.text.text) || !updated.text.text.equals(value);
                if (changed && onValueChange != null) {
                    onValueChange.invoke(updated.text.text);
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        // singleLine turns off soft wrap, limits the field to one line and asks for the Done
        // action. Otherwise maxLines of 0 or less means unlimited in textField.
        textField(shown, onChange, modifier, textStyle, null, null, null, null, !singleLine, singleLine ? 1 : maxLines, 1,
                singleLine ? ImeAction.DONE : ImeAction.DEFAULT, keyboardActions, enabled, readOnly, null, c, 0, 0);
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public Object invoke(Object composerArg, Object forced) {
                    stringField(value, onValueChange, modifier, textStyle, enabled, readOnly, singleLine, maxLines, keyboardActions,
                            (Composer) composerArg, UiHelpers.mixBits(changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            };
        }
    }

    /** Emits the field's layout node: a leaf whose modifier ends in the field element. */
    public static void emit(Composer c, Modifier modifier, TextFieldElement element) {
        c.startNode();
        // Creates the node on first composition and reuses the existing one after that.
        if (c.inserting) {
            c.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            c.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, c, TextComponents.LEAF_POLICY);
        // The field element is placed after the caller's modifiers.
        NodeUpdater.set(LayoutConstants.setModifier, c, modifier.then(element));
        c.endNode();
    }
}
