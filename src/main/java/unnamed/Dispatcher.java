package unnamed;

/**
 * A named marker object, told apart by identity. Kind 3 is the composer's empty slot marker
 * (DispatcherHolder.dispatcher, read as ComposerSentinels.EMPTY); kind 7 is ComponentBase's
 * shared marker.
 */
public class Dispatcher {
    /**
     * Markers are told apart by identity, not by kind: equals is not overridden, so two instances
     * of one kind differ.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "Empty";
            case 7:
                return "SharedMarker";
            default:
                return "Marker(" + this.kind + ")";
        }
    }
}
