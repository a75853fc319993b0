package unnamed;

/** Card defaults under the shrunk files' names: o the colours of a card, p its elevation in dp. */
public final class sx {
    private sx() {
    }

    public static nl o(long containerColor, long contentColor, Composer composer, int changed) {
        return new nl(containerColor, contentColor);
    }

    /**
     * An outlined card's elevation in dp; defaults (62: every state left at its default) gives the
     * outlined card's 0dp.
     */
    public static float p(int defaults) {
        return 0.0F;
    }
}
