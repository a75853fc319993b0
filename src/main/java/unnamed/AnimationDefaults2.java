/*
 * Shared animation settings: eight shape slots left for assignment elsewhere, a curve spec, low
 * and medium damping specs, and rotation matrices built in the static block.
 */
package unnamed;

public abstract class AnimationDefaults2 {
    public static PolygonShape firstShape;
    public static PolygonShape secondShape;
    public static PolygonShape thirdShape;
    public static PolygonShape fourthShape;
    public static PolygonShape fifthShape;
    public static PolygonShape sixthShape;
    public static PolygonShape seventhShape;
    public static PolygonShape eighthShape;
    /**
     * Low and medium damping differ only in their first argument, 0.15 versus 0.5; both pass 2 as
     * the second.
     */
    public static final CurveSpec smoothSpec = new CurveSpec(26);
    public static final DampingSpec lowDampingSpec = new DampingSpec(0.15f, 2);
    public static final DampingSpec mediumDampingSpec;
    public static final float[] rotationMinus45;
    public static final float[] rotationMinus90;

    static {
        Object companion = DampingSpec.Companion;
        companion = DampingSpec.Companion;
        mediumDampingSpec = new DampingSpec(0.5f, 2);
        companion = DampingSpec.Companion;
        // Each matrix starts as identity and is rotated about the Z axis by the given degrees,
        // with negative values turning the other way.
        float[] rotation = MatrixOps.identity();
        MatrixOps.rotateZ(rotation, -45.0f);
        rotationMinus45 = rotation;
        float[] rotation2 = MatrixOps.identity();
        MatrixOps.rotateZ(rotation2, -90.0f);
        rotationMinus90 = rotation2;
        float[] rotationMinus135 = MatrixOps.identity();
        MatrixOps.rotateZ(rotationMinus135, -135.0f);
    }
}
