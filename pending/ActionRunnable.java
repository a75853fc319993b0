package unnamed;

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
                    AnimationRange animationRange = ((EaseHolder) target).range;
                    float floatValue = ((Number) ((ActionFunction) argument).invoke()).floatValue();
                    result = new AnimationValue(Interpolation.interpolate(animationRange.start, animationRange.end, Easings.DEFAULT.transform(floatValue)));
                    break;
                case 1:
                    FileStore fileStore = (FileStore) target;
                    String id = ((HostlistItem) argument).id;
                    // The UTF-8 form encoding turns spaces into "+", so they are replaced with
                    // "%20" to give a path-safe name.
                    String encode = URLEncoder.encode(id, StandardCharsets.UTF_8.name());
                    fileStore.writeFile("hostlist_content/".concat(StringEditing.replace(encode, "+", "%20")), FileMode.DEFAULT);
                    result = UnitValue.INSTANCE;
                    break;
                case 2:
                    UnitValue unit = UnitValue.INSTANCE;
                    ((LambdaFunction) target).invoke((ProfileListEntry) argument);
                    result = unit;
                    break;
                default:
                    UnitValue unit2 = UnitValue.INSTANCE;
                    ((LambdaFunction) target).invoke((ActionPayload) argument);
                    result = unit2;
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared.
        throw (T) thrown;
    }
}
