/*
 * Builds an Android-backed PlatformPath from a list of nodes in the manner of SVG path data.
 * toPath makes a new path with the fill type and hands it to addTo. addTo walks the nodes once, in
 * order, keeping the current point, the sub-path start and the last control point in locals, so
 * relative, closing and mirrored commands can be resolved. Arc nodes go through addArc, which
 * turns the end-point form of an elliptical arc into a centre, start angle and sweep on the
 * underlying android Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.List;

/**
 * Turns the steps of a vector path into a drawable PlatformPath, tracking the current point, the
 * start of the open sub-path and the last control point (which reflective curves mirror).
 */
public final class VectorPaths {
    private VectorPaths() {
    }

    public static PlatformPath toPath(List<? extends PathSegment> nodes, int fillType) {
        PlatformPath target = PlatformPath.create();
        target.setFillType(fillType);
        addTo(nodes, target);
        return target;
    }

    /**
     * Appends to target without clearing it, and the tracked points start at the origin, not at
     * whatever target already holds, so a leading relative "m 5 5" lands at (5, 5).
     */
    public static void addTo(List<? extends PathSegment> nodes, PlatformPath target) {
        float x = 0.0f;
        float y = 0.0f;
        float startX = 0.0f;
        float startY = 0.0f;
        float controlX = 0.0f;
        float controlY = 0.0f;
        PathSegment previous = null;
        for (PathSegment node : nodes) {
            // An arc ends at (arcStartX, arcStartY), which becomes the current point; the control
            // point is reset to it too, so a mirrored command right after an arc starts its curve
            // at the current point.
            if (node instanceof ArcToSegment) {
                ArcToSegment arc = (ArcToSegment) node;
                addArc(target.path, x, y, arc.arcStartX, arc.arcStartY, arc.horizontalEllipseRadius,
                        arc.verticalEllipseRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                x = arc.arcStartX;
                y = arc.arcStartY;
                controlX = x;
                controlY = y;
                previous = node;
                continue;
            }
            PathCommand step = (PathCommand) node;
            float[] a = step.args;
            char command = step.command;
            // Lower-case commands are relative: with the pen at (10, 5), "l 2 3" draws to (12, 8),
            // while "L 2 3" draws to (2, 3).
            boolean relative = Character.isLowerCase(command);
            float ox = relative ? x : 0.0f;
            float oy = relative ? y : 0.0f;
            switch (Character.toUpperCase(command)) {
                // Closing returns the pen to the sub-path's start, so the next relative command
                // counts from there rather than from the last drawn point.
                case 'Z':
                    target.path.close();
                    x = startX;
                    y = startY;
                    controlX = x;
                    controlY = y;
                    break;
                case 'M':
                    x = ox + a[0];
                    y = oy + a[1];
                    target.moveTo(x, y);
                    startX = x;
                    startY = y;
                    controlX = x;
                    controlY = y;
                    break;
                case 'L':
                    x = ox + a[0];
                    y = oy + a[1];
                    target.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'H':
                    x = ox + a[0];
                    target.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'V':
                    y = oy + a[0];
                    target.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'C':
                    target.cubicTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3], ox + a[4], oy + a[5]);
                    controlX = ox + a[2];
                    controlY = oy + a[3];
                    x = ox + a[4];
                    y = oy + a[5];
                    break;
                case 'S': {
                    // The first control point mirrors the previous curve's last one.
                    boolean afterCurve = previous != null && previous.isCurve;
                    // Mirroring about the current point: with the pen at (10, 10) and the last
                    // control at (8, 6), the first control becomes (12, 14). When the previous
                    // node is not flagged as a curve, it is the current point itself.
                    float x1 = afterCurve ? 2.0f * x - controlX : x;
                    float y1 = afterCurve ? 2.0f * y - controlY : y;
                    target.cubicTo(x1, y1, ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    controlX = ox + a[0];
                    controlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    break;
                }
                case 'Q':
                    target.quadraticTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    controlX = ox + a[0];
                    controlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    break;
                case 'T': {
                    // Like S, but it checks whether the previous node was a quadratic. The
                    // mirrored point itself is stored as the control, so a run of T commands keeps
                    // mirroring each new one.
                    boolean afterQuad = previous != null && previous.isQuad;
                    float x1 = afterQuad ? 2.0f * x - controlX : x;
                    float y1 = afterQuad ? 2.0f * y - controlY : y;
                    target.quadraticTo(x1, y1, ox + a[0], oy + a[1]);
                    controlX = x1;
                    controlY = y1;
                    x = ox + a[0];
                    y = oy + a[1];
                    break;
                }
                // Nodes before the unknown one have already been added to target when this throws.
                default:
                    throw new IllegalArgumentException("Unknown path command " + command);
            }
            previous = node;
        }
    }

    /**
     * An elliptical arc from (x0, y0) to (x1, y1), as in SVG: radii rx and ry, the ellipse turned
     * by theta degrees, the large or the small arc, drawn clockwise when positive.
     */
    static void addArc(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float theta,
            boolean largeArc, boolean sweep) {
        // Equal end points draw nothing. This also keeps px and py from both being zero, which
        // would make the denominator below zero.
        if (x0 == x1 && y0 == y1) {
            return;
        }
        if (rx == 0.0f || ry == 0.0f) {
            path.lineTo(x1, y1);
            return;
        }
        double radians = Math.toRadians(theta);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        // The end points in the ellipse's own axes, relative to their midpoint.
        double dx = (x0 - x1) / 2.0;
        double dy = (y0 - y1) / 2.0;
        double px = cos * dx + sin * dy;
        double py = -sin * dx + cos * dy;
        double a = Math.abs(rx);
        double b = Math.abs(ry);
        // Above 1 the ellipse cannot pass through both points. With radii 1 and 1 from (0, 0) to
        // (4, 0), px is -2 and scale is 4, so both radii double to 2 and the centre falls on the
        // midpoint (2, 0).
        double scale = (px * px) / (a * a) + (py * py) / (b * b);
        if (scale > 1.0) {
            // Too small to reach: grow the radii until the arc just fits.
            a *= Math.sqrt(scale);
            b *= Math.sqrt(scale);
        }
        double numerator = a * a * b * b - a * a * py * py - b * b * px * px;
        double denominator = a * a * py * py + b * b * px * px;
        // Clamping at zero keeps rounding after the growth from taking the root of a tiny negative
        // number.
        double factor = Math.sqrt(Math.max(0.0, numerator / denominator));
        // The sign of the factor chooses between the two ellipses through both points; equal flags
        // take the negated one.
        if (largeArc == sweep) {
            factor = -factor;
        }
        double cxPrime = factor * a * py / b;
        double cyPrime = -factor * b * px / a;
        double cx = cos * cxPrime - sin * cyPrime + (x0 + x1) / 2.0;
        double cy = sin * cxPrime + cos * cyPrime + (y0 + y1) / 2.0;
        double startAngle = Math.atan2((py - cyPrime) / b, (px - cxPrime) / a);
        double endAngle = Math.atan2((-py - cyPrime) / b, (-px - cxPrime) / a);
        double sweepAngle = endAngle - startAngle;
        // Forces the sweep to the sign the flag asks for: a raw -90 degrees with the flag set
        // becomes 270, and a raw 90 without it becomes -270.
        if (sweep && sweepAngle < 0.0) {
            sweepAngle += 2.0 * Math.PI;
        } else if (!sweep && sweepAngle > 0.0) {
            sweepAngle -= 2.0 * Math.PI;
        }
        // Drawn on an upright ellipse around (cx, cy): the path is turned back by theta about the
        // centre, the arc continues the open contour, and the path is turned forward again.
        RectF oval = new RectF((float) (cx - a), (float) (cy - b), (float) (cx + a), (float) (cy + b));
        Matrix rotation = null;
        if (theta != 0.0f) {
            rotation = new Matrix();
            rotation.setRotate(-theta, (float) cx, (float) cy);
            path.transform(rotation);
        }
        path.arcTo(oval, (float) Math.toDegrees(startAngle), (float) Math.toDegrees(sweepAngle), false);
        if (rotation != null) {
            rotation.setRotate(theta, (float) cx, (float) cy);
            path.transform(rotation);
        }
        // The final line snaps the contour to the exact end point, absorbing float rounding from
        // the centre conversion and the two rotations.
        path.lineTo(x1, y1);
    }
}
