package unnamed;

/** Tooltip defaults: a, the mutex every remembered tooltip state shares, so one tooltip shows at a time. */
public final class vg {
    public static final k91 a = new k91();

    private vg() {
    }
}
