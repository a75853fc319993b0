package unnamed;

/** The empty modifier under the short name of the compact screens (a). */
public final class y31 {
    public static final EmptyModifier a = EmptyModifier.INSTANCE;

    private y31() {
    }
}
