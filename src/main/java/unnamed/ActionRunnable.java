/*
 * Bundles a target, an argument and a case number into one callable action. invoke casts both
 * according to the case: it eases and interpolates an animation range, navigates to a host-list
 * route, or passes the argument to a one-argument function. It returns the interpolated value or a
 * unit marker, and any throwable from a case is rethrown unchecked.
 */
package unnamed;

import kotlin.Unit;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class ActionRunnable implements ActionFunction {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            Object result;
            int caseIndex = this.caseIndex;
            Object argument = this.argument;
            Object target = this.target;
            switch (caseIndex) {
                case 0:
                    ClosedFloatRange animationRange = (ClosedFloatRange) target;
                    // The argument is a function returning the raw progress, which is eased by
                    // Easings.DEFAULT before interpolating from start to endInclusive.
                    float floatValue = ((Number) ((ActionFunction) argument).invoke()).floatValue();
                    result = MathUtils.lerp(animationRange.start, animationRange.endInclusive, Easings.DEFAULT.transform(floatValue));
                    break;
                case 1:
                    NavigationController fileStore = (NavigationController) target;
                    String id = ((HostList) argument).name;
                    // URLEncoder writes a space as "+" and a literal "+" as "%2B".
                    String encode = URLEncoder.encode(id, StandardCharsets.UTF_8.name());
                    // Turning "+" into "%20" makes spaces path-safe: a name "my list" becomes
                    // "hostlist_content/my%20list".
                    fileStore.navigate("hostlist_content/".concat(StringUtils.replace(encode, "+", "%20")));
                    result = UnitValue.INSTANCE;
                    break;
                case 2:
                    Unit unit = Unit.INSTANCE;
                    ((LambdaFunction) target).invoke((ProfileListEntry) argument);
                    result = unit;
                    break;
                default:
                    Unit unit2 = Unit.INSTANCE;
                    ((LambdaFunction) target).invoke(argument);
                    result = unit2;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // URLEncoder.encode with a charset name declares a checked exception; sneakyThrow lets
            // it and any other throwable leave invoke unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
