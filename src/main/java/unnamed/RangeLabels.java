/*
 * Keeps a label and two RectRulers named from it: one with the label itself and one with "
 * maximum" appended, e.g. "top" and "top maximum".
 */
package unnamed;

public final class RangeLabels implements WindowInsetsRulers {
    public final String label;
    public final RectRulers minLabel;
    public final RectRulers maxLabel;

    public RangeLabels(String label) {
        this.label = label;
        this.minLabel = new RectRulers(label);
        String maximum = label.concat(" maximum");
        this.maxLabel = new RectRulers(maximum);
    }

    @Override
    public final String toString() {
        return label;
    }
}
