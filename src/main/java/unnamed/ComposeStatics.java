package unnamed;

/**
 * Statics of the shrunk files under one name: t remembers a composable lambda (the runtime's
 * composableLambda), v the default icon size, q the terminal icon, y an Android matrix as a 4x4
 * column-major float matrix.
 */
public final class ComposeStatics {
    /** The default icon size in dp (Icon's 24dp). */
    public static final float v = 24.0F;

    private static ImageVector terminal;

    private ComposeStatics() {
    }

    /** A window with a prompt: a framed screen with a chevron and an underscore cut out (24dp). */
    public static ImageVector q() {
        // Built on the first call; the same vector is returned from then on.
        if (terminal == null) {
            PathBuilder path = new PathBuilder();
            path.moveTo(2.0F, 4.0F).lineTo(22.0F, 4.0F).lineTo(22.0F, 20.0F).lineTo(2.0F, 20.0F).close();
            // Cut-outs run the other way round.
            path.moveTo(5.0F, 9.0F).lineTo(8.5F, 12.0F).lineTo(5.0F, 15.0F).lineTo(6.5F, 16.0F).lineTo(11.0F, 12.0F)
                    .lineTo(6.5F, 8.0F).close();
            path.moveTo(12.0F, 15.0F).lineTo(12.0F, 16.5F).lineTo(18.0F, 16.5F).lineTo(18.0F, 15.0F).close();
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Terminal", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorValue.BLACK));
            terminal = builder.build();
        }
        return terminal;
    }

    /** Writes matrix into out (16 floats, column-major), the third row and column being the identity's. */
    public static void y(android.graphics.Matrix matrix, float[] out) {
        // Android's 3x3 is row-major, and its scale, skew, translation and perspective entries go
        // to their column-major 4x4 places. Example: a translation of (10, 20) gives out[12] = 10,
        // out[13] = 20 and ones at out[0], out[5], out[10] and out[15].
        float[] v = new float[9];
        matrix.getValues(v);
        // Cleared first, so entries the 3x3 has no place for are zero whatever out held before.
        java.util.Arrays.fill(out, 0.0F);
        out[0] = v[android.graphics.Matrix.MSCALE_X];
        out[1] = v[android.graphics.Matrix.MSKEW_Y];
        out[3] = v[android.graphics.Matrix.MPERSP_0];
        out[4] = v[android.graphics.Matrix.MSKEW_X];
        out[5] = v[android.graphics.Matrix.MSCALE_Y];
        out[7] = v[android.graphics.Matrix.MPERSP_1];
        out[10] = 1.0F;
        out[12] = v[android.graphics.Matrix.MTRANS_X];
        out[13] = v[android.graphics.Matrix.MTRANS_Y];
        out[15] = v[android.graphics.Matrix.MPERSP_2];
    }

    public static ComposableLambdaHolder t(int key, Object block, Composer composer) {
        return RuntimeSupport.composableLambda(key, block, composer);
    }
}
