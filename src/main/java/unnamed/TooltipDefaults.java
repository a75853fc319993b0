package unnamed;

/** Tooltip defaults: a, the mutex every remembered tooltip state shares, so one tooltip shows at a time. */
public final class TooltipDefaults {
    /**
     * One mutex for all tooltip states; a second tooltip takes it from the first.
     */
    public static final MutatorMutex a = new MutatorMutex();

    /**
     * Holder of constants only; never instantiated.
     */
    private TooltipDefaults() {
    }
}
