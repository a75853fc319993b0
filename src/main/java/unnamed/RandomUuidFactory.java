package unnamed;

import java.util.UUID;

/** Initial-value factories of the shrunk files: kind 7 a new random UUID (a dialog window's id). */
public final class RandomUuidFactory implements ActionFunction {
    private final int kind;

    public RandomUuidFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every call gives a different UUID; an id stays fixed only while its first result is
        // kept.
        if (kind == 7) {
            return UUID.randomUUID();
        }
        // Any other kind fails on first use, not when the factory is built.
        throw new IllegalStateException("RandomUuidFactory kind " + kind);
    }
}
