package unnamed;

/** Modifier.indication under the shrunk files' name (a): modifier then indication's modifier for the source. */
public final class kn0 {
    private kn0() {
    }

    public static Modifier a(Modifier modifier, z71 interactionSource, ov1 indication) {
        if (indication == null) {
            return modifier;
        }
        return modifier.then(indication.a(interactionSource));
    }
}
