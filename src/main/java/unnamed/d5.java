package unnamed;

/**
 * Small helpers of the shrunk screens: i reads a string resource inside its own replace group (the
 * key tells the branches of a choice apart), j joins a message and a number.
 */
public final class d5 {
    private d5() {
    }

    public static String i(Composer composer, int key, int resId, Composer sameComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources.getString(resId, sameComposer);
        composer.endReplaceGroup();
        return text;
    }

    public static String j(String message, int value) {
        return message + value;
    }
}
