package unnamed;

import android.view.WindowInsets;

/**
 * Base of the window insets builders: target is the framework builder, empty or started from
 * existing insets; subclasses set the insets of a type mask (update) and build() gives the result.
 */
public abstract class EventHandlerBase {
    public final WindowInsets.Builder target;

    public EventHandlerBase() {
        this.target = new WindowInsets.Builder();
    }

    public EventHandlerBase(WindowInsets source) {
        // A null source gives an empty builder, the same as the no-argument constructor.
        this.target = source != null ? new WindowInsets.Builder(source) : new WindowInsets.Builder();
    }

    /** Sets the insets of the types in the type mask (the app's own bits). */
    public abstract void update(int type, EdgeInsets bounds);

    public WindowInsets build() {
        // Each call builds from the builder's current state, so it can be called more than once.
        return target.build();
    }
}
