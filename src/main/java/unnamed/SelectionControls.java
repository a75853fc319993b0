/*
 * Draws the three selection controls as single leaf nodes and connects their taps. Each public
 * method opens a restart group keyed by KEY plus its kind and resolves the modifier and enabled
 * flag from the default bits. It puts a toggle or select modifier in front when a callback exists,
 * then emits the node through emit. The node's ControlElement creates or updates a ControlNode,
 * which paints the control for its kind, on and enabled. When the group can restart, its update
 * block calls the same method again with the original arguments, so the defaults are applied
 * again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Switch, checkbox and radio button. Each is one layout node of its fixed size whose modifier
 * draws the control in the theme's colours for its state and, when a callback is given, reacts
 * to a tap: the switch and checkbox call onCheckedChange with the opposite value, the radio
 * button calls onClick. Disabled controls are dimmed and don't react.
 * Arguments: (checked/selected, callback, modifier, enabled, composer, changed, defaults);
 * default bits: 4 modifier, 8 enabled (true).
 */
public final class SelectionControls {
    /**
     * The kinds serve both as offsets of the restart group key and as the branch ControlNode.draw
     * takes; any value other than SWITCH or CHECKBOX draws as a radio button.
     */
    static final int SWITCH = 0;
    static final int CHECKBOX = 1;
    static final int RADIO = 2;
    private static final int KEY = 0x53_656c;

    private SelectionControls() {
    }

    public static void Switch(boolean checked, LambdaFunction onCheckedChange, Modifier modifier, boolean enabled, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + SWITCH);
        Modifier m = resolve(modifier, defaults);
        // Bit 8 forces enabled on: with defaults 8 and enabled false, e is still true; only when
        // bit 8 is clear does the argument decide.
        boolean e = (defaults & 8) != 0 || enabled;
        // Without a callback no toggle modifier is added and the control is only drawn; e is
        // passed on so the toggle follows the resolved enabled state, not the raw argument.
        Modifier tap = onCheckedChange == null ? m : Clickables.toggleable(m, checked, e, null, onCheckedChange);
        // The node gets the same 52 by 32 that ControlNode.draw uses for the switch track.
        emit(SWITCH, checked, e, tap, 52.0f, 32.0f, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A restart passes the raw modifier and enabled, not m and e, so resolve and the bit-8
            // rule run again; changed gets bit 1 set before mixBits.
            scope.updateBlock = (Function2) (c, ignored) -> {
                Switch(checked, onCheckedChange, modifier, enabled, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    public static void Checkbox(boolean checked, LambdaFunction onCheckedChange, Modifier modifier, boolean enabled, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + CHECKBOX);
        Modifier m = resolve(modifier, defaults);
        boolean e = (defaults & 8) != 0 || enabled;
        Modifier tap = onCheckedChange == null ? m : Clickables.toggleable(m, checked, e, null, onCheckedChange);
        emit(CHECKBOX, checked, e, tap, 40.0f, 40.0f, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                Checkbox(checked, onCheckedChange, modifier, enabled, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    public static void RadioButton(boolean selected, ActionFunction onClick, Modifier modifier, boolean enabled, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + RADIO);
        Modifier m = resolve(modifier, defaults);
        boolean e = (defaults & 8) != 0 || enabled;
        // The radio button uses a selectable modifier that calls onClick with no new value, unlike
        // the toggles above.
        Modifier tap = onClick == null ? m : Clickables.selectable(m, selected, e, null, onClick);
        emit(RADIO, selected, e, tap, 40.0f, 40.0f, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                RadioButton(selected, onClick, modifier, enabled, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    private static Modifier resolve(Modifier modifier, int defaults) {
        // Bit 4 and a null modifier both give EmptyModifier, so emit can call then on the result
        // without a null check.
        return (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
    }

    /** One node of the control's size, drawn by a ControlElement after the tap modifier. */
    static void emit(int kind, boolean on, boolean enabled, Modifier modifier, float width, float height, Composer composer) {
        // The palette is read from the theme at emit time and held in the element, so a theme
        // change yields a new element that compares unequal.
        ColorPalette colors = ThemeLocals.current(composer).colors;
        // The tap modifier comes first in the chain and the drawing element is appended after it.
        ProgressIndicators.emitLeaf(width, height, modifier.then(new ControlElement(kind, on, enabled, colors)), composer);
    }

    /** The element drawing one control in one state. */
    static final class ControlElement extends ElementNode {
        final int kind;
        final boolean on;
        final boolean enabled;
        final ColorPalette colors;

        ControlElement(int kind, boolean on, boolean enabled, ColorPalette colors) {
            this.kind = kind;
            this.on = on;
            this.enabled = enabled;
            this.colors = colors;
        }

        @Override
        public ElementState create() {
            ControlNode node = new ControlNode();
            // A new node starts with this element's state copied in.
            node.set(this);
            return node;
        }

        @Override
        public void update(ElementState node) {
            ((ControlNode) node).set(this);
            // set only copies the state; invalidateDraw is what makes the new on, enabled or
            // colours appear on screen.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ControlElement)) return false;
            ControlElement o = (ControlElement) other;
            // Palettes compare by reference, so an equal but distinct ColorPalette object still
            // counts as a change and leads to update.
            return o.kind == kind && o.on == on && o.enabled == enabled && o.colors == colors;
        }

        @Override
        public int hashCode() {
            // colors is left out of the hash, which stays consistent with equals; a checkbox that
            // is on and enabled gives 1 * 31 + 2 + 1 = 34.
            return kind * 31 + (on ? 2 : 0) + (enabled ? 1 : 0);
        }
    }

    /** Draws the control centred in the node. */
    static final class ControlNode extends ElementState implements DrawingNode {
        int kind;
        boolean on;
        boolean enabled;
        ColorPalette colors;

        void set(ControlElement element) {
            kind = element.kind;
            on = element.on;
            enabled = element.enabled;
            colors = element.colors;
        }

        private long dim(long color, float disabledAlpha) {
            // The alpha is applied only while disabled; enabled colours pass through unchanged.
            return enabled ? color : ColorValue.withAlpha(disabledAlpha, color);
        }

        @Override
        public void draw(DrawContext scope) {
            // Content is drawn first so the control paints on top of it.
            scope.drawContent();
            // dp is the pixel size of one dp, so every size below scales with density; cx and cy
            // are the node's centre, around which everything is placed.
            float dp = scope.toPx(1.0f);
            long size = scope.getSize();
            float cx = PackedValues.x(size) / 2.0f;
            float cy = PackedValues.y(size) / 2.0f;
            if (kind == SWITCH) {
                float w = 52.0f * dp;
                float h = 32.0f * dp;
                long topLeft = PackedValues.pack(cx - w / 2.0f, cy - h / 2.0f);
                // A corner radius of half the height makes the track a pill: at 32 dp high, its
                // ends are 16 dp semicircles.
                long corner = PackedValues.pack(h / 2.0f, h / 2.0f);
                if (on) {
                    scope.drawRoundRect(dim(colors.primary, 0.12f), topLeft, PackedValues.pack(w, h), corner, 1.0f, null, null, 3);
                    // The 12 dp thumb sits h/2 in from the right end, at the centre of the right
                    // semicircle; a disabled thumb uses surface rather than a dimmed onPrimary.
                    scope.drawCircle(enabled ? colors.onPrimary : colors.surface, 12.0f * dp,
                            PackedValues.pack(cx + w / 2.0f - h / 2.0f, cy), 1.0f, null, null, 3);
                } else {
                    scope.drawRoundRect(dim(colors.surfaceContainerHighest, 0.12f), topLeft, PackedValues.pack(w, h), corner, 1.0f, null,
                            null, 3);
                    // The outline rectangle is inset 1 dp on each side, so its 2 dp stroke,
                    // centred on that edge, reaches exactly to the track's outer edge.
                    scope.drawRoundRect(dim(colors.outline, 0.12f), PackedValues.pack(cx - w / 2.0f + dp, cy - h / 2.0f + dp),
                            PackedValues.pack(w - 2.0f * dp, h - 2.0f * dp), corner, 1.0f, new Stroke(2.0f * dp), null, 3);
                    // When off, the thumb shrinks to 8 dp and sits at the centre of the left
                    // semicircle.
                    scope.drawCircle(dim(colors.outline, 0.38f), 8.0f * dp, PackedValues.pack(cx - w / 2.0f + h / 2.0f, cy), 1.0f, null,
                            null, 3);
                }
            } else if (kind == CHECKBOX) {
                // The box is 18 dp square with 2 dp corners, centred in the node whatever the
                // node's size.
                float s = 18.0f * dp;
                long topLeft = PackedValues.pack(cx - s / 2.0f, cy - s / 2.0f);
                long corner = PackedValues.pack(2.0f * dp, 2.0f * dp);
                if (on) {
                    scope.drawRoundRect(dim(colors.primary, 0.38f), topLeft, PackedValues.pack(s, s), corner, 1.0f, null, null, 3);
                    long mark = enabled ? colors.onPrimary : colors.surface;
                    // The tick runs from a down to b, 3.5 dp right and 3.5 dp lower, then up to c;
                    // the two 2 dp strokes share b.
                    long a = PackedValues.pack(cx - 5.0f * dp, cy);
                    long b = PackedValues.pack(cx - 1.5f * dp, cy + 3.5f * dp);
                    long c = PackedValues.pack(cx + 5.0f * dp, cy - 4.0f * dp);
                    scope.drawLine(mark, a, b, 2.0f * dp, 1, 1.0f, null, 3);
                    scope.drawLine(mark, b, c, 2.0f * dp, 1, 1.0f, null, 3);
                } else {
                    // The same 1 dp inset as the switch outline keeps the 2 dp stroke inside the
                    // 18 dp box.
                    scope.drawRoundRect(dim(colors.onSurfaceVariant, 0.38f), PackedValues.pack(cx - s / 2.0f + dp, cy - s / 2.0f + dp),
                            PackedValues.pack(s - 2.0f * dp, s - 2.0f * dp), corner, 1.0f, new Stroke(2.0f * dp), null, 3);
                }
            } else {
                // Ring and dot share one colour: primary when selected and onSurfaceVariant
                // otherwise, each dimmed to 0.38 alpha when disabled.
                long ring = on ? dim(colors.primary, 0.38f) : dim(colors.onSurfaceVariant, 0.38f);
                long center = PackedValues.pack(cx, cy);
                // A 9 dp ring stroked 2 dp, with a filled 5 dp dot inside only when on.
                scope.drawCircle(ring, 9.0f * dp, center, 1.0f, new Stroke(2.0f * dp), null, 3);
                if (on) {
                    scope.drawCircle(ring, 5.0f * dp, center, 1.0f, null, null, 3);
                }
            }
        }
    }
}
