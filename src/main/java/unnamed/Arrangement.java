package unnamed;

/**
 * How a row or column spreads its children along its main axis: packed at the start (top), at the
 * end (bottom), in the centre, with the free space between or around them, or a fixed gap apart
 * (spacedBy, then placed at the start, centre or end by an alignment). In a right-to-left row the
 * positions are mirrored, so "start" stays the reading start.
 */
public final class Arrangement {
    public static final int KIND_START = 0;
    public static final int KIND_END = 1;
    public static final int KIND_CENTER = 2;
    public static final int KIND_SPACE_BETWEEN = 3;
    public static final int KIND_SPACE_AROUND = 4;
    public static final int KIND_SPACE_EVENLY = 5;
    public static final int KIND_SPACED = 6;

    /**
     * Biases follow spacedBy's scale: -1 start, 0 centre, 1 end. Only KIND_SPACED reads bias when
     * arranging.
     */
    public static final Arrangement START = new Arrangement(KIND_START, 0.0f, -1.0f);
    /**
     * TOP and BOTTOM are the same objects as START and END.
     */
    public static final Arrangement TOP = START;
    public static final Arrangement END = new Arrangement(KIND_END, 0.0f, 1.0f);
    public static final Arrangement BOTTOM = END;
    public static final Arrangement CENTER = new Arrangement(KIND_CENTER, 0.0f, 0.0f);
    public static final Arrangement SPACE_BETWEEN = new Arrangement(KIND_SPACE_BETWEEN, 0.0f, 0.0f);
    public static final Arrangement SPACE_AROUND = new Arrangement(KIND_SPACE_AROUND, 0.0f, 0.0f);
    public static final Arrangement SPACE_EVENLY = new Arrangement(KIND_SPACE_EVENLY, 0.0f, 0.0f);

    public final int kind;
    /** The gap between children in dp (spacedBy only). */
    public final float spacing;
    /** Where spacedBy puts the packed children when there is room left: -1 start, 0 centre, 1 end. */
    public final float bias;

    public Arrangement(int kind, float spacing, float bias) {
        this.kind = kind;
        this.spacing = spacing;
        this.bias = bias;
    }

    /** Children spacing dp apart, packed at the start. */
    public static Arrangement spacedBy(float spacing) {
        return new Arrangement(KIND_SPACED, spacing, -1.0f);
    }

    /** Children spacing dp apart, the packed group placed by a horizontal alignment (rows). */
    public static Arrangement spacedBy(float spacing, HorizontalAlignment alignment) {
        return new Arrangement(KIND_SPACED, spacing, alignment.bias);
    }

    /** Children spacing dp apart, the packed group placed by a vertical alignment (columns). */
    public static Arrangement spacedBy(float spacing, VerticalAlignment alignment) {
        return new Arrangement(KIND_SPACED, spacing, alignment.bias);
    }

    /** The gap the measure policy keeps between children, in dp. */
    public float getSpacing() {
        // Only spacedBy reports a gap. The SPACE_* kinds spread their free space but report 0.
        return kind == KIND_SPACED ? spacing : 0.0f;
    }

    /**
     * Writes into positions the main-axis offset of each child (sizes in pixels) inside totalSize.
     * horizontal with a right-to-left direction mirrors the result.
     */
    public void arrange(ScopeBase density, int totalSize, int[] sizes, LayoutDirection layoutDirection,
            boolean horizontal, int[] positions) {
        // positions must be at least as long as sizes. Only the first count slots are written.
        int count = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        switch (kind) {
            case KIND_END:
                // When the children overflow, the start is negative and the first child begins
                // before 0.
                place(sizes, totalSize - used, 0.0f, positions);
                break;
            case KIND_CENTER:
                // Example: totalSize 100 and sizes 10 and 20 give start round(70 / 2) = 35.
                place(sizes, Math.round((totalSize - used) / 2.0f), 0.0f, positions);
                break;
            case KIND_SPACE_BETWEEN: {
                // With one child or none, the gap is 0 and a lone child sits at 0. Example:
                // totalSize 100 and three children of 20 give gap 20, so positions are 0, 40 and
                // 80.
                float gap = count > 1 ? (totalSize - used) / (float) (count - 1) : 0.0f;
                placeFloat(sizes, 0.0f, gap, positions);
                break;
            }
            case KIND_SPACE_AROUND: {
                // Half a gap at each end. Example: totalSize 100 and three children of 20 give gap
                // 13.33, so positions are 7, 40 and 73.
                float gap = count > 0 ? (totalSize - used) / (float) count : 0.0f;
                placeFloat(sizes, gap / 2.0f, gap, positions);
                break;
            }
            case KIND_SPACE_EVENLY: {
                // count + 1 gaps, never zero, so no division guard is needed. Example: totalSize
                // 100 and three children of 20 give gap 10, so positions are 10, 40 and 70.
                float gap = (totalSize - used) / (float) (count + 1);
                placeFloat(sizes, gap, gap, positions);
                break;
            }
            case KIND_SPACED: {
                // spacing is converted from dp to whole pixels. Example: gap 8, two children of 20
                // and totalSize 100 give occupied 48 and free 52. The start is then 0, 26 or 52
                // for bias -1, 0 or 1.
                int gap = density.roundToPx(spacing);
                int occupied = used + Math.max(0, count - 1) * gap;
                float free = totalSize - occupied;
                int start = Math.round(free / 2.0f * (1.0f + bias));
                // Overflowing children are clamped to start at 0. The other kinds are not clamped.
                place(sizes, Math.max(0, start), gap, positions);
                break;
            }
            default:
                place(sizes, 0, 0.0f, positions);
                break;
        }
        // Mirroring measures each child from the right edge. Example: totalSize 100 and a child of
        // 20 at 0 moves to 80.
        if (horizontal && layoutDirection == LayoutDirection.Rtl) {
            for (int i = 0; i < count; i++) {
                positions[i] = totalSize - positions[i] - sizes[i];
            }
        }
    }

    /** Vertical arrangement: no mirroring. */
    public void arrange(ScopeBase density, int totalSize, int[] sizes, int[] positions) {
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, false, positions);
    }

    private static void place(int[] sizes, int start, float gap, int[] positions) {
        placeFloat(sizes, start, gap, positions);
    }

    private static void placeFloat(int[] sizes, float start, float gap, int[] positions) {
        float current = start;
        for (int i = 0; i < sizes.length; i++) {
            // The running float total is rounded at each child, not each gap, so rounding error
            // does not build up along the row.
            positions[i] = Math.round(current);
            current += sizes[i] + gap;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Arrangement)) {
            return false;
        }
        Arrangement that = (Arrangement) other;
        return that.kind == kind && that.spacing == spacing && that.bias == bias;
    }

    @Override
    public int hashCode() {
        return (kind * 31 + Float.hashCode(spacing)) * 31 + Float.hashCode(bias);
    }

    @Override
    public String toString() {
        // bias is left out, so spacedBy arrangements with different alignments print alike.
        return "Arrangement(kind=" + kind + ", spacing=" + spacing + ")";
    }
}
