package unnamed;

/**
 * Derives two labels from one base label: the base itself and the base followed by " maximum".
 */
public final class RangeLabels implements pw2 {
    public final String label;
    public final oo0 minLabel;
    public final oo0 maxLabel;

    public RangeLabels(String label) {
        this.label = label;
        this.minLabel = new oo0(label);
        String maximum = label.concat(" maximum");
        this.maxLabel = new oo0(maximum);
    }

    @Override
    public final String toString() {
        // Prints only the base label.
        return label;
    }
}
