package unnamed;

/**
 * A font weight from 1 to 1000 (400 normal, 700 bold), with the named steps and the weights the
 * type scales use for their roles.
 */
public final class FontWeightRef implements Comparable<FontWeightRef> {
    public static final FontWeightRef W100 = new FontWeightRef(100);
    public static final FontWeightRef W200 = new FontWeightRef(200);
    public static final FontWeightRef W300 = new FontWeightRef(300);
    public static final FontWeightRef W400 = new FontWeightRef(400);
    public static final FontWeightRef W500 = new FontWeightRef(500);
    public static final FontWeightRef W600 = new FontWeightRef(600);
    public static final FontWeightRef W700 = new FontWeightRef(700);
    public static final FontWeightRef W800 = new FontWeightRef(800);
    public static final FontWeightRef W900 = new FontWeightRef(900);
    /**
     * NORMAL and the other aliases are the same instances as W400 and the others, so == holds
     * between them; a new FontWeightRef(400) is only equals.
     */
    public static final FontWeightRef NORMAL = W400;
    /** The weight text has where none is set. */
    public static final FontWeightRef DEFAULT = NORMAL;
    public static final FontWeightRef MEDIUM = W500;
    public static final FontWeightRef SEMI_BOLD = W600;
    public static final FontWeightRef BOLD = W700;
    /** Display, headline and body roles. */
    public static final FontWeightRef displayWeight = W400;
    /** Title roles. */
    public static final FontWeightRef titleWeight = W500;
    /** Label roles. */
    public static final FontWeightRef labelWeight = W500;
    /** The emphasized variants of every role. */
    public static final FontWeightRef emphasizedWeight = W600;

    public final int weight;

    public FontWeightRef(int weight) {
        // Out-of-range weights fail here, so every instance holds a weight from 1 to 1000.
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    /** Whether the platform's bold flag should be set for this weight. */
    public boolean isBold() {
        // 600 and up count as bold: W600 gets the bold flag and W500 does not. This matters only
        // where exact weights are unavailable.
        return weight >= 600;
    }

    @Override
    public int compareTo(FontWeightRef other) {
        // Orders by weight alone, which matches equals.
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightRef && ((FontWeightRef) other).weight == weight;
    }

    @Override
    public int hashCode() {
        // The weight alone identifies the value, so it serves as its own hash.
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
