package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The screens' icons: placeholder art, one solid shape on a 24-unit grid each (delete: a
 * trapezoid; reset: a disc; apply: a diamond; copy: a square; file: a page), drawn in the tint. Each vector is
 * built once. shareIcon and refreshIcon are caches that the hosts and error screens fill with the
 * icons they build; surfaceContent is the file icon inside the hosts screen's card.
 */
public final class DefaultIcons {
    /**
     * Filled by the hosts and error screens; it stays null until one of them stores a vector.
     */
    public static ImageVector shareIcon;
    /** The cache the error screen fills with the refresh icon it builds. */
    public static ImageVector refreshIcon;
    /**
     * The file icon with 12 units of padding on every side and no content description.
     */
    public static final Function2 surfaceContent = (Function2) (c, changed) -> {
        IconWidgets.Icon(fileIcon(), null, new PaddingElement(12.0f, 12.0f, 12.0f, 12.0f, true), 0L, (Composer) c, 0, 8);
        return Unit.INSTANCE;
    };
    private static ImageVector deleteForever;
    private static ImageVector reset;
    private static ImageVector apply;
    private static ImageVector copy;
    private static ImageVector file;
    private static ImageVector importArrow;

    private DefaultIcons() {
    }

    public static ImageVector copyIcon() {
        // Built on the first call and reused afterwards. There is no lock, so concurrent first
        // calls may each build a vector, and the last one stored wins.
        if (copy == null) {
            PathBuilder p = new PathBuilder();
            // The rectangle from (6,2) to (20,18) is 14 units wide and 16 tall.
            p.moveTo(6.0f, 2.0f).lineTo(20.0f, 2.0f).lineTo(20.0f, 18.0f).lineTo(6.0f, 18.0f).close();
            copy = build("Filled.ContentCopy", p);
        }
        return copy;
    }

    /** Import: a placeholder, one solid downward triangle. */
    public static ImageVector importIcon() {
        if (importArrow == null) {
            PathBuilder p = new PathBuilder();
            // Vertices (4,4), (20,4) and (12,20): the base is at the top and the point at the
            // bottom.
            p.moveTo(4.0f, 4.0f).lineTo(20.0f, 4.0f).lineTo(12.0f, 20.0f).close();
            importArrow = build("Filled.Download", p);
        }
        return importArrow;
    }

    public static ImageVector fileIcon() {
        if (file == null) {
            PathBuilder p = new PathBuilder();
            // A page whose top-right corner is cut from (14,2) to (20,8).
            p.moveTo(6.0f, 2.0f).lineTo(14.0f, 2.0f).lineTo(20.0f, 8.0f).lineTo(20.0f, 22.0f).lineTo(6.0f, 22.0f).close();
            file = build("Filled.Description", p);
        }
        return file;
    }

    public static ImageVector getDeleteForeverIcon() {
        if (deleteForever == null) {
            PathBuilder p = new PathBuilder();
            // The top edge is 12 units wide (6 to 18) and the bottom edge 10 (7 to 17), so the
            // shape narrows downward.
            p.moveTo(6.0f, 4.0f).lineTo(18.0f, 4.0f).lineTo(17.0f, 21.0f).lineTo(7.0f, 21.0f).close();
            deleteForever = build("Filled.DeleteForever", p);
        }
        return deleteForever;
    }

    public static ImageVector resetIcon() {
        if (reset == null) {
            PathBuilder p = new PathBuilder();
            // Four cubic quarter arcs approximate a circle of radius 9 centred at (12,12).
            p.moveTo(12.0f, 3.0f).curveTo(17.0f, 3.0f, 21.0f, 7.0f, 21.0f, 12.0f).curveTo(21.0f, 17.0f, 17.0f, 21.0f, 12.0f, 21.0f)
                    .curveTo(7.0f, 21.0f, 3.0f, 17.0f, 3.0f, 12.0f).curveTo(3.0f, 7.0f, 7.0f, 3.0f, 12.0f, 3.0f).close();
            reset = build("Filled.Refresh", p);
        }
        return reset;
    }

    public static ImageVector applyIcon() {
        if (apply == null) {
            PathBuilder p = new PathBuilder();
            // The corners sit at the midpoints of the 3-to-21 square's sides, so the diamond spans
            // 18 units each way.
            p.moveTo(3.0f, 12.0f).lineTo(12.0f, 3.0f).lineTo(21.0f, 12.0f).lineTo(12.0f, 21.0f).close();
            apply = build("Filled.Check", p);
        }
        return apply;
    }

    private static ImageVector build(String name, PathBuilder path) {
        // A 24 by 24 default size over a 24 by 24 viewport, so path coordinates map one to one at
        // the default size.
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        // Filled solid black; the tint recolours it where it is drawn.
        ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorValue.BLACK));
        return builder.build();
    }
}
