package unnamed;

import android.graphics.Typeface;
import android.os.Build;

/**
 * A font family by the machine's generic family name ("sans-serif", "serif", "monospace"...; an
 * empty name is the platform default). resolve() turns it, with a weight and style, into one of the
 * machine's typefaces.
 */
public final class FontFamilyRef {
    /**
     * The empty name makes resolve use Typeface.DEFAULT as the base.
     */
    public static final FontFamilyRef DEFAULT = new FontFamilyRef("");
    public static final FontFamilyRef SANS_SERIF = new FontFamilyRef("sans-serif");
    public static final FontFamilyRef SERIF = new FontFamilyRef("serif");
    public static final FontFamilyRef MONOSPACE = new FontFamilyRef("monospace");
    public static final FontFamilyRef CURSIVE = new FontFamilyRef("cursive");
    /** The family the type scale roles use. */
    public static final FontFamilyRef typographyDefault = SANS_SERIF;
    /** The family of plain body text outside the scale. */
    public static final FontFamilyRef plainDefault = DEFAULT;

    public final String name;

    public FontFamilyRef(String name) {
        this.name = name;
    }

    /**
     * The machine typeface for this family at a weight (null: normal) and style (1 italic). Plain
     * normal and bold requests reuse Typeface.DEFAULT and DEFAULT_BOLD.
     */
    public Typeface resolve(FontWeightRef weight, int style) {
        FontWeightRef w = weight != null ? weight : FontWeightRef.NORMAL;
        boolean italic = style == 1;
        // A null name counts the same as the empty name: the platform default.
        boolean plain = name == null || name.isEmpty();
        // Upright weights 400 and 700 on the default family return the shared platform constants.
        // Every other request builds a typeface.
        if (plain && !italic && w.weight == 400) {
            return Typeface.DEFAULT;
        }
        if (plain && !italic && w.weight == 700) {
            return Typeface.DEFAULT_BOLD;
        }
        Typeface base = plain ? Typeface.DEFAULT : Typeface.create(name, Typeface.NORMAL);
        // From API 28, Typeface.create takes an exact weight. Before that there are only the bold
        // and italic flags, so the weight is reduced by isBold: 600 and up are bold.
        if (Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(base, w.weight, italic);
        }
        int platformStyle = (w.isBold() ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create(base, platformStyle);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontFamilyRef && String.valueOf(((FontFamilyRef) other).name).equals(String.valueOf(name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }

    @Override
    public String toString() {
        return name == null || name.isEmpty() ? "FontFamily.Default" : "FontFamily(" + name + ")";
    }
}
