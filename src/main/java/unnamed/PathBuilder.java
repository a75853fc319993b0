/*
 * Records the steps of a vector path as PathCommand entries. Each method appends one command
 * letter with its numbers to nodes and returns this same builder, so calls can be chained and the
 * list keeps the order of the calls. Nothing is checked or computed here; upper-case letters take
 * absolute coordinates and lower-case ones take offsets.
 */
package unnamed;

import java.util.ArrayList;

/** Collects the steps of a vector path in nodes, in the order they are called. */
public final class PathBuilder {
    /**
     * Public and mutable; readers walk it in order. The capacity of 32 only sizes the backing
     * array and sets no limit.
     */
    public final ArrayList<PathSegment> nodes = new ArrayList<>(32);

    public PathBuilder() {
    }

    /** The form called with a defaults mask; the builder has no parameters to default. */
    public PathBuilder(int defaults) {
        this();
    }

    /**
     * The varargs put each call's numbers in a new array. close passes no numbers, so its args
     * array is empty rather than null.
     */
    private PathBuilder add(char command, float... args) {
        this.nodes.add(new PathCommand(command, args));
        return this;
    }

    public PathBuilder close() {
        return add('Z');
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder moveToRelative(float dx, float dy) {
        return add('m', dx, dy);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add('l', dx, dy);
    }

    public PathBuilder horizontalLineTo(float x) {
        return add('H', x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add('V', y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * Only the second control point and the end point are stored. Whoever reads the path derives
     * the first control point from the previous cubic step, which PathCommand flags through
     * isCurve for C and S.
     */
    public PathBuilder reflectiveCurveTo(float x2, float y2, float x3, float y3) {
        return add('S', x2, y2, x3, y3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        return add('s', dx2, dy2, dx3, dy3);
    }

    public PathBuilder quadTo(float x1, float y1, float x2, float y2) {
        return add('Q', x1, y1, x2, y2);
    }

    public PathBuilder quadToRelative(float dx1, float dy1, float dx2, float dy2) {
        return add('q', dx1, dy1, dx2, dy2);
    }

    public PathBuilder reflectiveQuadTo(float x, float y) {
        return add('T', x, y);
    }

    public PathBuilder reflectiveQuadToRelative(float dx, float dy) {
        return add('t', dx, dy);
    }
}
