package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Progress indicators. Linear: a 4dp rounded track (240dp wide unless the modifier says
 * otherwise) with the done part in the indicator colour. Circular: a 40dp ring, 4dp stroke, the
 * done part as an arc from the top. A progress below 0 means indeterminate: the bar or arc moves
 * by itself, redrawn every frame while the node is attached.
 * Arguments: (progress, modifier, color, trackColor, composer, changed, defaults); default bits:
 * 2 modifier, 4 colour (primary), 8 track colour (secondary container / none for the ring).
 */
public final class ProgressIndicators {
    public static final float INDETERMINATE = -1.0f;
    static final int LINEAR = 0;
    static final int CIRCULAR = 1;
    private static final int KEY = 0x50_7267;

    private ProgressIndicators() {
    }

    public static void LinearProgressIndicator(float progress, Modifier modifier, long color, long trackColor, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + LINEAR);
        ColorPalette colors = ThemeLocals.current(composer).colors;
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long c = (defaults & 4) != 0 || !ColorValue.isSpecified(color) ? colors.primary : color;
        long t = (defaults & 8) != 0 || !ColorValue.isSpecified(trackColor) ? colors.secondaryContainer : trackColor;
        emit(LINEAR, progress, c, t, m, 240.0f, 4.0f, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (cc, ignored) -> {
                LinearProgressIndicator(progress, modifier, color, trackColor, (Composer) cc, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    public static void CircularProgressIndicator(float progress, Modifier modifier, long color, long trackColor, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY + CIRCULAR);
        ColorPalette colors = ThemeLocals.current(composer).colors;
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long c = (defaults & 4) != 0 || !ColorValue.isSpecified(color) ? colors.primary : color;
        long t = (defaults & 8) != 0 || !ColorValue.isSpecified(trackColor) ? ColorValue.TRANSPARENT : trackColor;
        emit(CIRCULAR, progress, c, t, m, 40.0f, 40.0f, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (cc, ignored) -> {
                CircularProgressIndicator(progress, modifier, color, trackColor, (Composer) cc, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    static void emit(int kind, float progress, long color, long trackColor, Modifier modifier, float width, float height,
            Composer composer) {
        emitLeaf(width, height, modifier.then(new IndicatorElement(kind, progress, color, trackColor)), composer);
    }

    /** One layout node of width x height dp (within the constraints) carrying modifier; its drawing comes from the modifier. */
    static void emitLeaf(float width, float height, Modifier modifier, Composer composer) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, new SizePolicy(width, height));
        NodeUpdater.set(LayoutConstants.setLocalMap, composer, composer.currentLocalMap());
        NodeUpdater.set(LayoutConstants.setCompositeKey, composer, Long.hashCode(composer.compoundKeyHash));
        NodeUpdater.update(composer);
        NodeUpdater.set(LayoutConstants.setModifier, composer, modifier);
        composer.endNode(true);
    }

    /** The default size in dp, kept within the constraints (a filled width or height wins). */
    static final class SizePolicy implements LayoutPolicy {
        final float width;
        final float height;

        SizePolicy(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
            int w = Constraints.constrainWidth(scope.roundToPx(width), constraints);
            int h = Constraints.constrainHeight(scope.roundToPx(height), constraints);
            return scope.layout(w, h, Collections.emptyMap(), (LambdaFunction) placement -> Unit.INSTANCE);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof SizePolicy && ((SizePolicy) other).width == width && ((SizePolicy) other).height == height;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(width) * 31 + Float.hashCode(height);
        }
    }

    static final class IndicatorElement extends ElementNode {
        final int kind;
        final float progress;
        final long color;
        final long trackColor;

        IndicatorElement(int kind, float progress, long color, long trackColor) {
            this.kind = kind;
            this.progress = progress;
            this.color = color;
            this.trackColor = trackColor;
        }

        @Override
        public ElementState create() {
            IndicatorNode node = new IndicatorNode();
            node.set(this);
            return node;
        }

        @Override
        public void update(ElementState node) {
            ((IndicatorNode) node).set(this);
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof IndicatorElement)) return false;
            IndicatorElement o = (IndicatorElement) other;
            return o.kind == kind && o.progress == progress && o.color == color && o.trackColor == trackColor;
        }

        @Override
        public int hashCode() {
            return ((kind * 31 + Float.hashCode(progress)) * 31 + Long.hashCode(color)) * 31 + Long.hashCode(trackColor);
        }
    }

    /** Draws the indicator; an indeterminate one asks for the next frame after each draw. */
    static final class IndicatorNode extends ElementState implements DrawingNode, Choreographer.FrameCallback {
        int kind;
        float progress;
        long color;
        long trackColor;
        private boolean frameRequested;

        void set(IndicatorElement element) {
            kind = element.kind;
            progress = element.progress;
            color = element.color;
            trackColor = element.trackColor;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            frameRequested = false;
            if (isAttached) {
                invalidateDraw();
            }
        }

        @Override
        public void draw(DrawContext scope) {
            scope.drawContent();
            long size = scope.getSize();
            float w = PackedValues.x(size);
            float h = PackedValues.y(size);
            boolean indeterminate = progress < 0.0f;
            float phase = (SystemClock.uptimeMillis() % 1800L) / 1800.0f;
            if (kind == LINEAR) {
                long corner = PackedValues.pack(h / 2.0f, h / 2.0f);
                scope.drawRoundRect(trackColor, PackedValues.pack(0.0f, 0.0f), size, corner, 1.0f, null, null, 3);
                float start;
                float end;
                if (indeterminate) {
                    start = Math.max(0.0f, (phase * 1.5f - 0.5f)) * w;
                    end = Math.min(1.0f, phase * 1.5f) * w;
                } else {
                    start = 0.0f;
                    end = Math.max(0.0f, Math.min(1.0f, progress)) * w;
                }
                if (end > start) {
                    scope.drawRoundRect(color, PackedValues.pack(start, 0.0f), PackedValues.pack(end - start, h), corner, 1.0f, null, null,
                            3);
                }
            } else {
                float stroke = scope.toPx(4.0f);
                float d = Math.min(w, h) - stroke;
                long topLeft = PackedValues.pack((w - d) / 2.0f, (h - d) / 2.0f);
                long box = PackedValues.pack(d, d);
                Stroke style = new Stroke(stroke);
                if (ColorValue.alpha(trackColor) > 0.0f) {
                    scope.drawArc(trackColor, 0.0f, 360.0f, false, topLeft, box, 1.0f, style, null, 3);
                }
                float startAngle = indeterminate ? phase * 360.0f - 90.0f : -90.0f;
                float sweep = indeterminate ? 270.0f * (0.2f + 0.8f * (float) Math.abs(Math.sin(Math.PI * phase)))
                        : 360.0f * Math.max(0.0f, Math.min(1.0f, progress));
                scope.drawArc(color, startAngle, sweep, false, topLeft, box, 1.0f, style, null, 3);
            }
            if (indeterminate && !frameRequested) {
                frameRequested = true;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    }
}
