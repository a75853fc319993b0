package unnamed;

import java.util.List;

/**
 * A kind of destination and how its entries enter and leave the back stack; it works on the
 * state of the controller it is attached to.
 */
public abstract class Navigator {
    private NavigatorState state;

    public final void attach(NavigatorState state) {
        // Attaching again replaces the state, so a navigator serves one controller at a time.
        this.state = state;
    }

    public final NavigatorState getState() {
        // getState throws until attach is called; NavigationController attaches its navigator in
        // its constructor.
        if (state == null) {
            throw new IllegalStateException("The navigator is not attached to a controller");
        }
        return state;
    }

    /** A new destination of this navigator's kind (route and content set by the caller). */
    public abstract Object createState();

    /** Pushes the entries (the navigation to them). */
    public abstract void navigate(List list, NavOptions options);

    /** Pops the entry and everything above it. */
    public abstract void pop(BackStackEntry entry, boolean saveState);
}
