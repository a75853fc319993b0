package unnamed;

/**
 * All callbacks are empty by default, so implementers override only the events they need.
 */
public interface TransitionListener extends ax0 {

    default void onEnter(bx0 owner) {
    }

    default void onExit(bx0 owner) {
    }

    default void onUpdate(bx0 owner) {
    }
}
