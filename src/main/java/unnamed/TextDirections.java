package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/**
 * The platform direction heuristics for the text direction codes of a paragraph: 0 left to right,
 * 1 right to left, 2 first strong (else LTR), 3 first strong (else RTL), 4 any RTL (else LTR),
 * 5 the locale's direction.
 */
public final class TextDirections {
    public static final int LTR = 0;
    public static final int RTL = 1;
    public static final int FIRST_STRONG_LTR = 2;
    public static final int FIRST_STRONG_RTL = 3;
    public static final int ANY_RTL_LTR = 4;
    public static final int LOCALE = 5;

    private TextDirections() {
    }

    public static TextDirectionHeuristic heuristicFor(int direction) {
        // Code 2 and any unknown code fall to the default: first strong, with LTR as the fallback.
        switch (direction) {
            case LTR:
                return TextDirectionHeuristics.LTR;
            case RTL:
                return TextDirectionHeuristics.RTL;
            case FIRST_STRONG_RTL:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case ANY_RTL_LTR:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case LOCALE:
                return TextDirectionHeuristics.LOCALE;
            default:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }

    /** The code for a layout direction when the text itself decides: first strong, else the layout's. */
    public static int forLayout(LayoutDirection layoutDirection) {
        // Only Rtl gives 3; any other direction gives 2.
        return layoutDirection == LayoutDirection.Rtl ? FIRST_STRONG_RTL : FIRST_STRONG_LTR;
    }
}
