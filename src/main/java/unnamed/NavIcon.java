package unnamed;

import android.graphics.Path;
import android.util.PathParser;

/** A destination's icon: a placeholder, one solid shape per destination in a 24 by 24 viewport, drawn in the item's colour. */
public final class NavIcon {
    public static final float VIEWPORT = 24.0f;
    public final String name;
    public final String pathData;
    private ImageVector vector;

    public NavIcon(String name, String pathData) {
        this.name = name;
        this.pathData = pathData;
    }

    /** The icon as a vector image (24dp, one path in the tint), built once from the path data. */
    public final ImageVector imageVector() {
        // Built on the first call and reused afterwards.
        if (vector == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Nav." + name, VIEWPORT, VIEWPORT, VIEWPORT, VIEWPORT, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, parse(pathData).nodes, new SolidColor(ColorValue.BLACK));
            vector = builder.build();
        }
        return vector;
    }

    /** The path data's move, line (L, H, V, absolute or relative) and close commands. */
    static PathBuilder parse(String data) {
        PathBuilder path = new PathBuilder();
        // Each match is one command letter plus its argument text up to the next command letter.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([MmLlHhVvZz])([^MmLlHhVvZz]*)").matcher(data);
        while (m.find()) {
            char command = m.group(1).charAt(0);
            String args = m.group(2).trim();
            String[] parts = args.isEmpty() ? new String[0] : args.split("[,\\s]+");
            float[] v = new float[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // A token that is not a number throws NumberFormatException. Letters such as C
                // have no case of their own and land in the previous command's arguments, so they
                // throw here too.
                v[i] = Float.parseFloat(parts[i]);
            }
            switch (command) {
                // Pairs after the first in a moveto are linetos: "M2 2 4 4" is moveTo(2,2) then
                // lineTo(4,4). An odd trailing number is ignored, and fewer than two numbers
                // throws ArrayIndexOutOfBoundsException.
                case 'M': path.moveTo(v[0], v[1]); for (int i = 2; i + 1 < v.length; i += 2) path.lineTo(v[i], v[i + 1]); break;
                case 'm': path.moveToRelative(v[0], v[1]); for (int i = 2; i + 1 < v.length; i += 2) path.lineToRelative(v[i], v[i + 1]); break;
                case 'L': for (int i = 0; i + 1 < v.length; i += 2) path.lineTo(v[i], v[i + 1]); break;
                case 'l': for (int i = 0; i + 1 < v.length; i += 2) path.lineToRelative(v[i], v[i + 1]); break;
                case 'H': for (float x : v) path.horizontalLineTo(x); break;
                case 'h': for (float x : v) path.horizontalLineToRelative(x); break;
                case 'V': for (float y : v) path.verticalLineTo(y); break;
                case 'v': for (float y : v) path.verticalLineToRelative(y); break;
                // Only Z and z reach here, since the pattern admits no other letters.
                default: path.close(); break;
            }
        }
        return path;
    }

    /** A new path for the icon, in viewport units. */
    public final Path createPath() {
        // The platform parser builds a new Path on every call; it does not go through parse or the
        // cached vector.
        return PathParser.createPathFromPathData(pathData);
    }
}
