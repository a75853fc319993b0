package unnamed;

/**
 * Default value of a composition local that no ancestor provides, chosen by kind. Kind 2 is
 * RetainedOwnerHolder.LocalRetainedOwner's: no store owner (null), so that the caller falls back
 * to the owner found from the view.
 */
public final class DefaultValueFactory implements ActionFunction {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                // Null is an expected result here and not an error: the caller then looks for an
                // owner itself.
                return null;
            default:
                // Any other kind has no default, so reading it when no ancestor provides it fails.
                throw new IllegalStateException("No default value for local kind " + this.kind);
        }
    }
}
