/*
 * Each saver pairs a save function, which flattens a value into lists of boxed plain values, with
 * a restore function that rebuilds it by reading the same positions back. saveUnit and restoreUnit
 * serve the first two savers. annotationsSaver calls spanStyleSaver's own save and restore for
 * style items and passes the registry through. A restore function must read positions in exactly
 * the order its save function writes them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Savers of text values for saved instance state. Each saves to lists of plain values (Float,
 * Long, Integer, String) and restores from them; an absent or unspecified part is saved as
 * Boolean.FALSE.
 * - textUnitSaver: a TextUnit as [value, unit kind].
 * - spanStyleSaver: a character style (TypeStyle) as [color, fontSize, weight, fontStyle,
 *   family name, letterSpacing, background, decoration].
 * - annotationsSaver: the styled ranges of an AnnotatedText as [[style, start, end], ...].
 */
public final class Savers {
    public static final StateSaver textUnitSaver = new StateSaver(new Function2() {
        @Override
        public Object invoke(Object registry, Object value) {
            // A null TextUnit is saved as the unspecified value, so it is kept as Boolean.FALSE
            // and restores as an unspecified TextUnit, never as null.
            return saveUnit(value == null ? TextUnit.UnspecifiedValue : ((TextUnit) value).packedValue);
        }
    }, new LambdaFunction() {
        @Override
        public Object invoke(Object saved) {
            // restoreUnit turns anything that is not a list, such as Boolean.FALSE, into
            // TextUnits.UNSPECIFIED.
            return new TextUnit(restoreUnit(saved));
        }
    });

    public static final StateSaver spanStyleSaver = new StateSaver(new Function2() {
        @Override
        public Object invoke(Object registry, Object value) {
            TypeStyle style = (TypeStyle) value;
            return new ArrayList<Object>(Arrays.asList(
                    ColorValue.isSpecified(style.color) ? (Object) Long.valueOf(style.color) : Boolean.FALSE,
                    saveUnit(style.fontSize),
                    style.fontWeight != null ? (Object) Integer.valueOf(style.fontWeight.weight) : Boolean.FALSE,
                    Integer.valueOf(style.fontStyle),
                    style.fontFamily != null ? (Object) style.fontFamily.name : Boolean.FALSE,
                    saveUnit(style.letterSpacing),
                    ColorValue.isSpecified(style.background) ? (Object) Long.valueOf(style.background) : Boolean.FALSE,
                    Integer.valueOf(style.textDecoration)));
        }
    }, new LambdaFunction() {
        @Override
        public Object invoke(Object saved) {
            // Indexes 0 to 7 follow the save order above; optional parts are tested with
            // instanceof because Boolean.FALSE marks them as absent.
            List parts = (List) saved;
            Object color = parts.get(0);
            Object weight = parts.get(2);
            Object family = parts.get(4);
            Object background = parts.get(6);
            // An absent color, for example, restores as ColorValue.UNSPECIFIED. The last two
            // constructor arguments are not in the saved list, so they always restore as 0 and
            // TextUnits.UNSPECIFIED.
            return new TypeStyle(
                    color instanceof Long ? ((Long) color).longValue() : ColorValue.UNSPECIFIED,
                    restoreUnit(parts.get(1)),
                    weight instanceof Integer ? new FontWeightRef(((Integer) weight).intValue()) : null,
                    ((Integer) parts.get(3)).intValue(),
                    family instanceof String ? new FontFamilyRef((String) family) : null,
                    restoreUnit(parts.get(5)),
                    background instanceof Long ? ((Long) background).longValue() : ColorValue.UNSPECIFIED,
                    ((Integer) parts.get(7)).intValue(),
                    0,
                    TextUnits.UNSPECIFIED);
        }
    });

    public static final StateSaver annotationsSaver = new StateSaver(new Function2() {
        @Override
        public Object invoke(Object registry, Object value) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object r : (List) value) {
                AnnotatedText.Range range = (AnnotatedText.Range) r;
                // Only TypeStyle items are flattened; every other item goes into the list
                // unchanged.
                Object item = range.item instanceof TypeStyle ? spanStyleSaver.save.invoke(registry, range.item) : range.item;
                out.add(new ArrayList<Object>(Arrays.asList(item, Integer.valueOf(range.start), Integer.valueOf(range.end))));
            }
            return out;
        }
    }, new LambdaFunction() {
        @Override
        public Object invoke(Object saved) {
            ArrayList<AnnotatedText.Range> out = new ArrayList<>();
            for (Object s : (List) saved) {
                List parts = (List) s;
                Object item = parts.get(0);
                // Any list in the item position is taken as a saved style, since save turns each
                // style into a list.
                Object restored = item instanceof List ? spanStyleSaver.restore.invoke(item) : item;
                out.add(new AnnotatedText.Range(restored, ((Integer) parts.get(1)).intValue(), ((Integer) parts.get(2)).intValue()));
            }
            return out;
        }
    });

    private Savers() {
    }

    private static Object saveUnit(long unit) {
        // An unspecified unit is kept as Boolean.FALSE rather than as a list.
        if (TextUnits.isUnspecified(unit)) {
            return Boolean.FALSE;
        }
        // A specified unit becomes a two-element list, [Float value, Long unit kind], taken apart
        // by TextUnits.valueOf and unitOf.
        return new ArrayList<Object>(Arrays.asList(Float.valueOf(TextUnits.valueOf(unit)), Long.valueOf(TextUnits.unitOf(unit))));
    }

    private static long restoreUnit(Object saved) {
        // Boolean.FALSE, or any other non-list, means the unit was unspecified when saved.
        if (!(saved instanceof List)) {
            return TextUnits.UNSPECIFIED;
        }
        List parts = (List) saved;
        // Both parts are read as Number, so any boxed numeric type restores. pack rebuilds the
        // same packed long that saveUnit took apart.
        return TextUnits.pack(((Number) parts.get(0)).floatValue(), ((Number) parts.get(1)).longValue());
    }
}
