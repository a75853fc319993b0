package unnamed;

/** Shape roles of the theme that component tokens name (CornerFull: fully rounded ends; DEFAULT: the theme's own). */
public enum ShapeToken {
    /**
     * CornerFull ignores the theme's corner sizes; DEFAULT takes the theme's shape.
     */
    CornerFull, DEFAULT
}
