package unnamed;

/** Shape roles of the theme that component tokens name (CornerFull: fully rounded ends). */
public enum ShapeToken {
    CornerFull
}
