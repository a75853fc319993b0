package unnamed;

/** The spec size changes of enter/exit transitions use: a spring settling within one pixel. */
public final class TransitionDefaults {
    /**
     * The threshold packs 1 as both width and height, one pixel each way.
     */
    public static final SpringSpec DEFAULT_SPEC = new SpringSpec(1.0f, 400.0f, new PackedLong(Placeable.pack(1, 1)));

    private TransitionDefaults() {
    }
}
