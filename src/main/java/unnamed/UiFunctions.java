package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Buttons: the filled button (theme primary container colours, fully rounded) and the outlined
 * button (transparent with an outline). A button is a clickable surface at least 58x40dp whose
 * content sits centred in a row inside 24/8dp padding; disabled buttons don't react to taps and
 * take the dimmed colours.
 */
public final class UiFunctions {
    /** The view model's coroutine scope (its viewModelScope). */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }

    /** A composition local's value where a modifier node sits (Scopes.resolve under this name). */
    public static Object currentValueOf(ElementState node, StateProducer local) {
        return Scopes.resolve(node, local);
    }

    /**
     * Restart group keys: button uses this value, outlinedButton adds 1 and labeledValue adds 2,
     * which keeps each function's group distinct.
     */
    private static final int BUTTON_KEY = 0x42_746e;

    /** The label of the empty presets screen's button: "Import" in the button's row. */
    public static final ComposableLambdaHolder presetsButtonContent = new ComposableLambdaHolder(0x50_7265, false,
            (Function3) (scope, c, changed) -> {
                Composer composer = (Composer) c;
                TextComponents.Text(StringResources.getString(com.zapret2.app.R.string.presets_import_action, composer), null, 0L, 0L, 0L,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            });

    private UiFunctions() {
    }

    /**
     * A "label  value" row: the label in the muted colour taking the room left, the value at the
     * end (highlighted values in the primary colour). labeledValue(label, value, modifier,
     * valueStyle, trailing, highlight); default bits 4 modifier, 8 value style (body medium),
     * 16 trailing content (none), 32 highlight (off).
     */
    public static void labeledValue(String label, String value, Modifier modifier, TypeStyle valueStyle, Function2 trailing,
            boolean highlight, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(BUTTON_KEY + 2);
        ThemeValues theme = ThemeLocals.current(composer);
        // A set default bit and a null argument both give the default, so passing null is the same
        // as leaving the argument out.
        Modifier m = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        TypeStyle style = (defaults & 8) != 0 || valueStyle == null ? theme.typography.bodyMedium : valueStyle;
        Function2 end = (defaults & 16) != 0 ? null : trailing;
        // highlight takes effect only while bit 32 is clear; with bit 32 set, the value is drawn
        // in onSurface.
        boolean strong = (defaults & 32) == 0 && highlight;
        long valueColor = strong ? theme.colors.primary : theme.colors.onSurface;
        int textDefaults = 131070 & ~4;
        // The row spans the full width. The label has weight 1 and fills the leftover room, which
        // pushes the value and trailing content to the end.
        RowLayout.row(SizeModifiers.fillMaxWidth(m, 1.0f), Arrangement.START, VerticalAlignment.CENTER, (Function2) (c, ch) -> {
            Composer row = (Composer) c;
            TextComponents.Text(label, new WeightModifier(1.0f, true), theme.colors.mutedContent, 0L, 0L, 0L, 0, false, 0, 0,
                    theme.typography.bodyMedium, row, 0, 0, textDefaults & ~2);
            TextComponents.Text(value, null, valueColor, 0L, 0L, 0L, 0, false, 0, 0, style, row, 0, 0, textDefaults);
            // The group key differs with and without trailing content, so adding or removing it
            // replaces that slot instead of reusing it.
            row.startReplaceGroup(end != null ? 1 : 0);
            if (end != null) {
                end.invoke(row, 0);
            }
            row.endGroup(false);
            return Unit.INSTANCE;
        }, composer);
        // A non-null scope gets a block that calls this function again with the same arguments and
        // defaults mask, so it can recompose on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                labeledValue(label, value, modifier, valueStyle, trailing, highlight, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * button(onClick, modifier, enabled, shape, colors, elevation, border, content). Default bits:
     * 2 modifier, 4 enabled (true), 8 shape (theme button shape), 16 colours (filled), 32
     * elevation, 64 border, 128 content padding.
     */
    public static void button(ActionFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ButtonColorSet colors,
            Object elevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(BUTTON_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        if ((defaults & 2) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        // Bit 4 forces enabled to true whatever was passed.
        if ((defaults & 4) != 0) enabled = true;
        if ((defaults & 8) != 0 || shape == null) shape = theme.shapes.buttonShape;
        // The filled colours come from ChipDefaults.enabledColorsOf on the theme colours.
        if ((defaults & 16) != 0 || colors == null) colors = ChipDefaults.enabledColorsOf(theme.colors);
        render(onClick, modifier, enabled, shape, colors, content, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The resolved values are captured, but defaults is passed along too, so defaulted
            // arguments are resolved again from the current theme on the rerun.
            final Modifier m = modifier;
            final boolean e = enabled;
            final ShapeSpec s = shape;
            final ButtonColorSet col = colors;
            scope.updateBlock = (Function2) (c, ignored) -> {
                button(onClick, m, e, s, col, elevation, border, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The same button with the parameters in the other order some screens use: button(onClick,
     * modifier, enabled, colors, shape, interactionSource, content). Default bits: 2 modifier,
     * 4 enabled, 8 colours, 16 shape.
     */
    public static void button(ActionFunction onClick, Modifier modifier, boolean enabled, ButtonColorSet colors, ShapeSpec shape,
            Object interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // The colours and shape bits swap places (8 and 16), bits 2 and 4 keep their meaning, and
        // all other bits are dropped. Example: defaults 8 (colours defaulted) becomes 16, the
        // colours bit of the main overload.
        int mapped = (defaults & 6) | ((defaults & 8) != 0 ? 16 : 0) | ((defaults & 16) != 0 ? 8 : 0);
        button(onClick, modifier, enabled, shape, colors, null, null, content, composer, changed, mapped);
    }

    /**
     * outlinedButton(onClick, modifier, enabled, shape, colors, border, content). Default bits:
     * 2 modifier, 4 enabled, 8 shape, 16 colours (transparent, primary content).
     */
    public static void outlinedButton(ActionFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ButtonColorSet colors,
            Object border, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(BUTTON_KEY + 1);
        ThemeValues theme = ThemeLocals.current(composer);
        if ((defaults & 2) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 4) != 0) enabled = true;
        if ((defaults & 8) != 0 || shape == null) shape = theme.shapes.buttonShape;
        if ((defaults & 16) != 0 || colors == null) {
            colors = new ButtonColorSet(ColorValue.TRANSPARENT, theme.colors.primary, ColorValue.TRANSPARENT,
                    ColorValue.withAlpha(0.38f, theme.colors.onSurface));
        }
        // The outline follows enabled: the theme outline when enabled, otherwise onSurface at 12%
        // alpha.
        long outline = enabled ? theme.colors.outline : ColorValue.withAlpha(0.12f, theme.colors.onSurface);
        // A BorderStroke passed as border is used as it is. Anything else, null included, gets a
        // width-1 stroke in the outline colour. The border joins the modifier before render adds
        // click handling.
        render(onClick, modifier.then(new BorderModifierElement(border instanceof BorderStroke ? (BorderStroke) border : new BorderStroke(1.0f, new SolidColor(outline)), shape)), enabled, shape, colors, content, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final boolean e = enabled;
            final ShapeSpec s = shape;
            final ButtonColorSet col = colors;
            scope.updateBlock = (Function2) (c, ignored) -> {
                outlinedButton(onClick, m, e, s, col, border, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** The clickable surface with the content row inside. */
    static void render(ActionFunction onClick, Modifier modifier, boolean enabled, ShapeSpec shape, ButtonColorSet colors,
            Function3 content, Composer composer) {
        // Click handling depends on enabled, so a disabled button ignores taps while keeping its
        // size.
        Modifier clickable = MaterialWidgets.clickableModifier(modifier, enabled, null, null, onClick, 0);
        // Both colours are picked for the current enabled state.
        long container = colors.containerColor(enabled);
        long contentColor = colors.contentColor(enabled);
        SurfaceWidgets.Surface(clickable, shape, container, contentColor, 0.0f, 0.0f, null, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            // The node is created on the first composition and reused afterwards, and the setters
            // below must run between createNode or useNode and endNode.
            inner.startReusableNode();
            if (inner.inserting) {
                inner.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                inner.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, inner, ButtonContentPolicy.INSTANCE);
            NodeUpdater.set(LayoutConstants.setLocalMap, inner, inner.currentLocalMap());
            NodeUpdater.set(LayoutConstants.setCompositeKey, inner, Long.hashCode(inner.compoundKeyHash));
            NodeUpdater.update(inner);
            NodeUpdater.set(LayoutConstants.setModifier, inner, EmptyModifier.INSTANCE);
            if (content != null) {
                // Content is called with no row scope (null). A null content leaves the node with
                // no children.
                content.invoke(null, inner, 0);
            }
            inner.endNode(true);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** Content in a row, centred, inside 24dp/8dp padding; at least 58dp wide and 40dp high. */
    static final class ButtonContentPolicy implements LayoutPolicy {
        static final ButtonContentPolicy INSTANCE = new ButtonContentPolicy();

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            // Padding of 24 horizontally and 8 vertically, converted with the scope's density.
            int padH = scope.roundToPx(24.0f);
            int padV = scope.roundToPx(8.0f);
            // Minimums are dropped and the padding is taken off the maximums. Example: at density
            // 2, a maximum width of 300px leaves 300 - 96 = 204px for the children.
            long inner = Constraints.offset(Constraints.loosen(constraints), -2 * padH, -2 * padV);
            Placeable[] placeables = new Placeable[measurables.size()];
            int width = 0;
            int height = 0;
            for (int i = 0; i < placeables.length; i++) {
                // Every child is offered the full inner width, not what earlier children left, so
                // the children together can overflow it.
                Placeable p = ((Measurable) measurables.get(i)).measure(inner);
                placeables[i] = p;
                // Widths add up because the children form a row; the height is that of the tallest
                // child.
                width += p.width;
                height = Math.max(height, p.height);
            }
            // Example at density 2: a 40px label gives 40 + 96 = 136px, above the 116px minimum.
            // The result is then clamped into the incoming constraints, which win over the
            // minimum.
            int w = Constraints.constrainWidth(Math.max(width + 2 * padH, scope.roundToPx(58.0f)), constraints);
            int h = Constraints.constrainHeight(Math.max(height + 2 * padV, scope.roundToPx(40.0f)), constraints);
            final int total = width;
            return scope.layout(w, h, java.util.Collections.emptyMap(), (LambdaFunction) placement -> {
                // The row is centred horizontally (x goes negative when the children are wider
                // than w), and each child is centred vertically on its own.
                int x = (w - total) / 2;
                for (Placeable p : placeables) {
                    ((PlacementScope) placement).placeRelative(p, x, (h - p.height) / 2);
                    x += p.width;
                }
                return Unit.INSTANCE;
            });
        }
    }
}
