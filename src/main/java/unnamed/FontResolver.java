package unnamed;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a family, weight and style into one of the machine's typefaces, remembering each answer
 * so the same request gives the same Typeface object.
 */
public final class FontResolver {
    /** The resolver text uses unless given another. */
    public static final FontResolver DEFAULT = new FontResolver();

    private final Map<String, Typeface> cache = new HashMap<>();

    /**
     * synchronized guards the plain HashMap when resolves run at the same time.
     */
    public synchronized Typeface resolve(FontFamilyRef family, FontWeightRef weight, int style) {
        FontFamilyRef f = family != null ? family : FontFamilyRef.DEFAULT;
        FontWeightRef w = weight != null ? weight : FontWeightRef.NORMAL;
        // Example key: "sans-serif/700/1". Name, weight and style are all that resolve uses, so
        // equal requests share one entry.
        String key = f.name + "/" + w.weight + "/" + style;
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            typeface = f.resolve(w, style);
            cache.put(key, typeface);
        }
        return typeface;
    }
}
