package unnamed;

/**
 * The receiver of a row's content (also of button contents, which are rows): the modifiers that
 * only mean something for a row child, such as a weight.
 */
public final class RowScope implements ActionOwner {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        // The weight is appended after the given chain, so modifiers already in it are kept.
        return modifier.then(new WeightModifier(weight, fill));
    }
}
