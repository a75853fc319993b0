package unnamed;

/** Works out where an alignment line lies in a coordinator that does not report it itself. */
public final class AlignmentLines {
    /** The first baseline of text: where several children report it, the topmost wins. */
    public static final HorizontalAlignmentLine defaultHorizontal = new HorizontalAlignmentLine(
            (a, b) -> Math.min((Integer) a, (Integer) b));

    private AlignmentLines() {
    }

    /**
     * The line's position in coordinator: from its measure result when it provides the line,
     * otherwise the wrapped coordinator's position of the line moved by where that one was placed;
     * Integer.MIN_VALUE when nothing inside provides it.
     */
    public static int calculate(LayoutCoordinator coordinator, AlignmentLine line) {
        Object own = coordinator.getMeasureResult().getAlignmentLines().get(line);
        // A position the measure result reports itself wins over anything inside.
        if (own instanceof Integer) {
            return (Integer) own;
        }
        LayoutCoordinator wrapped = coordinator.wrapped;
        if (wrapped == null) {
            return Integer.MIN_VALUE;
        }
        int inner = wrapped.getAlignmentLineOffset(line);
        // MIN_VALUE means "not provided" and is passed on unshifted; adding an offset would turn
        // it into a position.
        if (inner == Integer.MIN_VALUE) {
            return inner;
        }
        long position = wrapped.position;
        // A horizontal line is shifted by y from the low 32 bits, a vertical one by x from the
        // high bits. Example: inner 12, placed at y 30, gives 42.
        return inner + (line instanceof HorizontalAlignmentLine ? (int) position : (int) (position >> 32));
    }
}
