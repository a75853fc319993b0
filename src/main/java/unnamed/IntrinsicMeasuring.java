/*
 * Works out a layout policy's intrinsic width or height by running its measure once on wrappers of
 * the children. When the policy measures a wrapper, the wrapper reports the child's min or max
 * intrinsic size on the asked axis. The cross axis is taken from the constraints the wrapper
 * receives. The measure scope's layout keeps only the size and never places anything, so the width
 * and height the policy asks for are the answer. width and height differ only in which axis the
 * constraints leave unbounded and which entry of the result they read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Default intrinsic sizes of a LayoutPolicy: the policy is run once on stand-in children that
 * measure to their own intrinsic size along the asked axis, and the resulting size is read back.
 */
public final class IntrinsicMeasuring {
    private IntrinsicMeasuring() {
    }

    public static int width(LayoutPolicy policy, IntrinsicScope scope, List measurables, int height, boolean min) {
        // Width runs from 0 to Constraints.INFINITY and height up to the given height. For
        // example, width(policy, scope, children, 50, true) gives each wrapper the width
        // minIntrinsicWidth(50) and the height 50, if the policy passes those constraints on.
        long constraints = Constraints.create(0, Constraints.INFINITY, 0, height);
        return run(policy, scope, measurables, constraints, true, min, height)[0];
    }

    public static int height(LayoutPolicy policy, IntrinsicScope scope, List measurables, int width, boolean min) {
        long constraints = Constraints.create(0, width, 0, Constraints.INFINITY);
        return run(policy, scope, measurables, constraints, false, min, width)[1];
    }

    private static int[] run(LayoutPolicy policy, IntrinsicScope scope, List measurables, long constraints, boolean widthAxis, boolean min, int other) {
        List<Measurable> stand = new ArrayList<>();
        for (Object o : measurables) {
            final Measurable m = (Measurable) o;
            stand.add(new Measurable() {
                @Override
                public Placeable measure(long c) {
                    int w;
                    int h;
                    if (widthAxis) {
                        // This reads the max height of the constraints the policy hands this
                        // child, not the height first asked for, so a policy that narrows its
                        // children's constraints gets intrinsics for the narrowed size.
                        w = min ? m.minIntrinsicWidth(Constraints.maxHeight(c)) : m.maxIntrinsicWidth(Constraints.maxHeight(c));
                        // With an unbounded cross axis the wrapper reports 0 there rather than an
                        // infinite size.
                        h = Constraints.hasBoundedHeight(c) ? Constraints.maxHeight(c) : 0;
                    } else {
                        h = min ? m.minIntrinsicHeight(Constraints.maxWidth(c)) : m.maxIntrinsicHeight(Constraints.maxWidth(c));
                        w = Constraints.hasBoundedWidth(c) ? Constraints.maxWidth(c) : 0;
                    }
                    final int fw = w;
                    final int fh = h;
                    // Placing this Placeable does nothing; only its measured size matters to the
                    // policy.
                    Placeable p = new Placeable() {
                        @Override
                        public void placeWithLayer(long position, float zIndex, LambdaFunction layerBlock) {
                        }
                    };
                    p.setMeasuredSize(Placeable.pack(fw, fh));
                    return p;
                }

                // Intrinsic queries go straight to the real child, so a policy that asks its
                // children for intrinsics during measure gets their true answers.
                @Override
                public int minIntrinsicWidth(int h) {
                    return m.minIntrinsicWidth(h);
                }

                @Override
                public int maxIntrinsicWidth(int h) {
                    return m.maxIntrinsicWidth(h);
                }

                @Override
                public int minIntrinsicHeight(int w) {
                    return m.minIntrinsicHeight(w);
                }

                @Override
                public int maxIntrinsicHeight(int w) {
                    return m.maxIntrinsicHeight(w);
                }

                // Parent data passes through so a policy that reads per-child data, such as
                // weights, sees the same values as in a real measure.
                @Override
                public Object getParentData() {
                    return m.getParentData();
                }
            });
        }
        MeasureScope measureScope = new MeasureScope() {
            @Override
            public float getScaleFactor() {
                return scope.getScaleFactor();
            }

            @Override
            public float getDensityScale() {
                return scope.getDensityScale();
            }

            @Override
            public LayoutDirection getLayoutDirection() {
                return scope.getLayoutDirection();
            }

            @Override
            public LayoutResult layout(int w, int h, Map lines, LambdaFunction rulers, LambdaFunction place) {
                return new LayoutResult() {
                    @Override
                    public int getWidth() {
                        return w;
                    }

                    @Override
                    public int getHeight() {
                        return h;
                    }
                };
            }
        };
        LayoutResult result = policy.measure(measureScope, stand, constraints);
        return new int[] {result.getWidth(), result.getHeight()};
    }
}
