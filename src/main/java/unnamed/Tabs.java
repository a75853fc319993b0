/*
 * Draws a tab strip. TabRow puts a full-width surface around a box whose children are the tabs,
 * laid out by EqualWidthPolicy, and whose modifier ends in IndicatorElement. Tab is one such
 * child: a selectable, centred label. The indicator node reads the child count from its layout
 * node at draw time, so its slot width follows the same split as the layout without the two
 * sharing any state. Each composable sets a restart block that calls it again with the arguments
 * it was given.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tabs: TabRow lays its tabs side by side in equal widths across the row (48dp high at least)
 * and draws a 3dp indicator in the primary colour under the selected one, with a 1dp divider
 * along the bottom; Tab is one tappable label (primary when selected, else on-surface-variant).
 */
public final class Tabs {
    /**
     * Restart-group key of TabRow; Tab uses KEY + 1, so the two groups never share a key.
     */
    private static final int KEY = 0x54_6273;
    /**
     * Default bits for Text: 131070 sets bits 1 to 16, and clearing 4 keeps the colour given. Tab
     * also clears 2, so its padding modifier is used. Bit 17 (style) lies outside the mask, so
     * titleSmall applies, while font size, spacing, line height, overflow, wrap and line limits
     * stay at their defaults.
     */
    private static final int TEXT_DEFAULTS = 131070 & ~4;

    private Tabs() {
    }

    /** TabRow(selectedTabIndex, modifier, containerColor, tabs); default bits 2 modifier, 4 colour (surface). */
    public static void TabRow(int selectedTabIndex, Modifier modifier, long containerColor, Function2 tabs, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // A set default bit or a null modifier gives the empty modifier. Likewise, an unspecified
        // colour falls back to the theme's surface, just as default bit 4 does.
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long container = (defaults & 4) != 0 || !ColorValue.isSpecified(containerColor) ? theme.colors.surface : containerColor;
        // The inner row fills the surface's width. Its indicator uses primary, and its divider
        // uses surfaceVariant.
        Modifier row = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                .then(new IndicatorElement(selectedTabIndex, theme.colors.primary, theme.colors.surfaceVariant));
        SurfaceWidgets.Surface(SizeModifiers.fillMaxWidth(m, 1.0f), Shapes.DEFAULT, container, theme.colors.onSurface, 0.0f, 0.0f, null,
                (Function2) (c, ch) -> {
                    BoxLayout.emit(EqualWidthPolicy.INSTANCE, row, tabs, (Composer) c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                // The replay passes the original modifier, colour and default bits, so each
                // fallback above is chosen again in the same way.
                TabRow(selectedTabIndex, modifier, containerColor, tabs, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** Tab(selected, onClick, text, modifier, enabled); default bits 8 modifier, 16 enabled. */
    public static void Tab(boolean selected, ActionFunction onClick, String text, Modifier modifier, boolean enabled, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + 1);
        ThemeValues theme = ThemeLocals.current(composer);
        Modifier m = (defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // Default bit 16 enables the tab whatever enabled holds.
        boolean e = (defaults & 16) != 0 || enabled;
        long color = selected ? theme.colors.primary : theme.colors.onSurfaceVariant;
        if (!e) {
            // A disabled tab keeps its selected or unselected colour, at 38% alpha.
            color = ColorValue.withAlpha(0.38f, color);
        }
        final long textColor = color;
        // The selectable area is at least 48dp high and carries the selected state, so a tap on it
        // runs onClick only when it is enabled.
        Modifier target = SizeModifiers.heightIn(Clickables.selectable(m, selected, e, null, onClick), 48.0f, 0.0f, 2);
        BoxLayout.box(target, Alignment.CENTER, false, (Function2) (c, ch) -> {
            TextComponents.Text(text, new PaddingElement(16.0f, 12.0f, 16.0f, 12.0f, true), textColor, 0L, 0L, 0L, 0, false, 0, 0,
                    theme.typography.titleSmall, (Composer) c, 0, 0, TEXT_DEFAULTS & ~2);
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                Tab(selected, onClick, text, modifier, enabled, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** Children in equal widths across the row, as high as the tallest. */
    static final class EqualWidthPolicy implements LayoutPolicy {
        static final EqualWidthPolicy INSTANCE = new EqualWidthPolicy();

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            int n = measurables.size();
            // An unbounded row gets 90dp per child, and 90dp even with no children. For example, 3
            // tabs at 2.5 density give 675px.
            int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : scope.roundToPx(90.0f) * Math.max(n, 1);
            // Integer division drops the remainder: 1000px over 3 tabs gives 333px each, which
            // leaves 1px empty at the end.
            int each = n == 0 ? 0 : width / n;
            Placeable[] placeables = new Placeable[n];
            int height = 0;
            for (int i = 0; i < n; i++) {
                // Each child is measured at exactly its share of the width, with any height up to
                // the row's maximum.
                placeables[i] = ((Measurable) measurables.get(i)).measure(Constraints.create(each, each, 0, Constraints.maxHeight(constraints)));
                height = Math.max(height, placeables[i].height);
            }
            // The row is as tall as its tallest child, clamped to the constraints. Shorter
            // children are centred vertically in it.
            final int h = Constraints.constrainHeight(height, constraints);
            return scope.layout(width, h, Collections.emptyMap(), (LambdaFunction) placement -> {
                for (int i = 0; i < n; i++) {
                    ((PlacementScope) placement).placeRelative(placeables[i], i * each, (h - placeables[i].height) / 2);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Draws the bottom divider and the selected tab's indicator (the row's children are equal-width). */
    static final class IndicatorElement extends ElementNode {
        final int selected;
        final long color;
        final long dividerColor;

        IndicatorElement(int selected, long color, long dividerColor) {
            this.selected = selected;
            this.color = color;
            this.dividerColor = dividerColor;
        }

        @Override
        public ElementState create() {
            IndicatorNode node = new IndicatorNode();
            // Copies the element's values into the fresh node through update, which also asks for
            // a redraw.
            update(node);
            return node;
        }

        @Override
        public void update(ElementState node) {
            IndicatorNode n = (IndicatorNode) node;
            n.selected = selected;
            n.color = color;
            n.dividerColor = dividerColor;
            // Only drawing depends on these values, so a redraw is enough and the layout is not
            // redone.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IndicatorElement && ((IndicatorElement) other).selected == selected
                    && ((IndicatorElement) other).color == color && ((IndicatorElement) other).dividerColor == dividerColor;
        }

        @Override
        public int hashCode() {
            // dividerColor is left out of the hash. Equal elements still hash alike, because
            // equals compares it too.
            return selected * 31 + Long.hashCode(color);
        }
    }

    static final class IndicatorNode extends ElementState implements DrawingNode {
        int selected;
        long color;
        long dividerColor;

        @Override
        public void draw(DrawContext scope) {
            // The content is drawn first, so the divider and the indicator lie over the tabs.
            scope.drawContent();
            long size = scope.getSize();
            float w = PackedValues.x(size);
            float h = PackedValues.y(size);
            float line = scope.toPx(1.0f);
            // The divider is 1dp tall, spans the full width and sits flush with the bottom edge.
            scope.drawRect(dividerColor, PackedValues.pack(0.0f, h - line), PackedValues.pack(w, line), 1.0f, null, null, 3);
            LayoutNode node = layoutNode;
            // A node that is not attached to a layout node counts no children, so it draws the
            // divider only.
            int count = node != null ? node.children.size() : 0;
            // An index outside the children, such as -1, draws no indicator.
            if (count > 0 && selected >= 0 && selected < count) {
                float each = w / count;
                float thick = scope.toPx(3.0f);
                // For example, a width of 900px with 3 children and selected 1 draws the 3dp bar
                // from x = 300 to 600. Its slot uses a float division, so it can differ from the
                // integer layout share by under a pixel.
                scope.drawRect(color, PackedValues.pack(selected * each, h - thick), PackedValues.pack(each, thick), 1.0f, null, null, 3);
            }
        }
    }
}
