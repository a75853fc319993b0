/*
 * Defers a read from a Transition until invoke() is called: the stored kind picks one of two
 * reads, either the value held by its d or the result of its f(). The kind and transition are
 * fixed at construction.
 */
package unnamed;

public final class TransitionValueSource implements ActionFunction {
    public final int e;
    public final Transition f;

    /**
     * The arguments come transition first and kind second, the reverse of the order the fields are
     * declared in.
     */
    public TransitionValueSource(Transition transition, int kind) {
        e = kind;
        f = transition;
    }

    @Override
    public final Object invoke() {
        int kind = this.e;
        Transition transition = this.f;
        // Kinds 0, 2, 4 … 14 read d's value; odd kinds up to 13, and every other kind (15,
        // negatives, anything above 15), fall to f(). Example: kind 7 calls f(), kind 8 reads d.
        switch (kind) {
            case 0:
                return transition.d.getValue();
            case 1:
                return transition.f();
            case 2:
                return transition.d.getValue();
            case 3:
                return transition.f();
            case 4:
                return transition.d.getValue();
            case 5:
                return transition.f();
            case 6:
                return transition.d.getValue();
            case 7:
                return transition.f();
            case 8:
                return transition.d.getValue();
            case 9:
                return transition.f();
            case 10:
                return transition.d.getValue();
            case 11:
                return transition.f();
            case 12:
                return transition.d.getValue();
            case 13:
                return transition.f();
            case 14:
                return transition.d.getValue();
            default:
                return transition.f();
        }
    }
}
