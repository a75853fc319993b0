package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Surface and card: a box of the theme's colours and shape that holds its content. The container
 * is painted behind the content, the content colour is provided to everything inside, and the
 * content is stacked at the top start with the surface's minimum size passed down.
 */
public final class SurfaceWidgets {
    private static final int SURFACE_KEY = 0x53_7572;
    private static final int CARD_KEY = 0x43_6172;

    private SurfaceWidgets() {
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
     * content). Default bits: 1 modifier, 2 shape (rectangle), 4 colour (theme surface), 8 content
     * colour (the one that goes on the colour), 16/32 elevations, 64 border.
     */
    public static void Surface(Modifier modifier, ShapeSpec shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Function2 content, Composer composer, int changed, int defaults) {
        // Every path must reach endRestartGroup; an early return would leave the group open.
        composer.startRestartGroup(SURFACE_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // A null modifier or shape counts as defaulted even without its bit.
        if ((defaults & 1) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 2) != 0 || shape == null) shape = Shapes.DEFAULT;
        if ((defaults & 4) != 0) color = theme.colors.surface;
        // Runs after the colour default, so the content colour suits the colour actually used.
        if ((defaults & 8) != 0) contentColor = contentColorFor(theme.colors, color, composer);
        if ((defaults & 16) != 0) tonalElevation = 0.0f;
        // Only a positive tonal elevation tints; at 0 or below the colour is used as given.
        long container = tonalElevation > 0.0f ? tonalColor(theme.colors, color, tonalElevation) : color;
        emit(withBorder(modifier, border, shape), shape, container, contentColor, content, composer);
        // Null when nothing read in the group can invalidate it; then no restart block is kept.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Final copies for the lambda; the defaults bits are passed again, so defaulted values
            // are resolved anew on restart.
            final Modifier m = modifier;
            final ShapeSpec s = shape;
            final long col = color;
            final long cc = contentColor;
            final float te = tonalElevation;
            final float se = shadowElevation;
            scope.updateBlock = (Function2) (c, ignored) -> {
                Surface(m, s, col, cc, te, se, border, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /** Same as Surface, under the name some screens use. */
    public static void surface(Modifier modifier, ShapeSpec shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Function2 content, Composer composer, int changed, int defaults) {
        Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }

    /**
     * A card whose container colour is read from a state (an animated colour): coloredSurface(
     * modifier, shape, colorState, elevation, border, content). Default bits: 1 modifier, 2 shape
     * (the theme's card shape), 4 colour state (theme card colour), 8 elevation, 16 border.
     */
    public static void coloredSurface(Modifier modifier, ShapeSpec shape, MutableState colorState, Object elevation,
            Object border, Function2 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(CARD_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        if ((defaults & 1) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        if ((defaults & 2) != 0 || shape == null) shape = theme.shapes.cardShape;
        // The state is read inside this restart group, so a changing colour restarts only this
        // card. A null state falls back to the theme's bar colour.
        long color = colorState != null && (defaults & 4) == 0 ? ((ColorValue) colorState.getValue()).value : theme.colors.barColor;
        // Recomputed on each run, so the content colour follows the animated colour.
        long contentColor = contentColorFor(theme.colors, color, composer);
        emit(withBorder(modifier, border, shape), shape, color, contentColor, content, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final ShapeSpec s = shape;
            // The state itself is passed, not its value, so a restart reads the latest colour.
            scope.updateBlock = (Function2) (c, ignored) -> {
                coloredSurface(m, s, colorState, elevation, border, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /** The colour for content on the given container, or the current content colour if the scheme has none. */
    static long contentColorFor(ColorPalette palette, long color, Composer composer) {
        long on = palette.contentColorFor(color);
        return ColorValue.isSpecified(on) ? on : ContentKeys.current(composer);
    }

    /** A surface colour lifted toward the primary colour by its tonal elevation (dp). */
    static long tonalColor(ColorPalette palette, long color, float elevation) {
        // Only the exact theme surface colour is tinted; any other colour passes through.
        if (color != palette.surface) return color;
        // Example: 3 dp gives (4.5 * ln 4 + 2) / 100, about 0.082 alpha of primary.
        float alpha = (float) ((4.5 * Math.log(elevation + 1.0) + 2.0) / 100.0);
        return ColorValue.compositeOver(ColorValue.withAlpha(alpha, palette.primary), color);
    }

    /** Emits the surface node: background of the shape, content colour provided, content inside. */
    /** The modifier with the surface's border drawn along its shape, when it has one. */
    static Modifier withBorder(Modifier modifier, Object border, ShapeSpec shape) {
        // Anything that isn't a BorderStroke, null included, draws no border.
        return border instanceof BorderStroke ? modifier.then(new BorderModifierElement((BorderStroke) border, shape)) : modifier;
    }

    static void emit(Modifier modifier, ShapeSpec shape, long color, long contentColor, Function2 content, Composer composer) {
        Modifier painted = modifier.then(new BackgroundElement(color, shape));
        ProvidedValue provided = ContentKeys.CONTENT.provides(new ColorValue(contentColor));
        // Balanced by endProviders after the node ends, so the content colour reaches only this
        // content.
        composer.startProviders(new ProvidedValue[] {provided});
        composer.startReusableNode();
        // When inserting, a new node is made; otherwise the existing node is reused in place.
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, StackPolicy.INSTANCE);
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, painted);
        // A null content leaves an empty surface at the minimum size.
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode(true);
        composer.endProviders();
    }

    /**
     * Stacks the children at the top start; the surface's minimum size is passed down to them and
     * the surface takes the size of its largest child.
     */
    static final class StackPolicy implements LayoutPolicy {
        static final StackPolicy INSTANCE = new StackPolicy();

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            int n = measurables.size();
            Placeable[] placeables = new Placeable[n];
            // Starting from the minimum keeps small content at least that large: a 48x48 minimum
            // with a 20x30 child gives 48x48.
            int width = Constraints.minWidth(constraints);
            int height = Constraints.minHeight(constraints);
            for (int i = 0; i < n; i++) {
                // Each child gets the surface's own constraints, minimum size included.
                Placeable p = ((Measurable) measurables.get(i)).measure(constraints);
                placeables[i] = p;
                width = Math.max(width, p.width);
                height = Math.max(height, p.height);
            }
            return scope.layout(width, height, java.util.Collections.emptyMap(), (LambdaFunction) placement -> {
                // All at 0,0; placeRelative mirrors x in right-to-left layouts, which puts them at
                // the top start.
                for (Placeable p : placeables) {
                    ((PlacementScope) placement).placeRelative(p, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
