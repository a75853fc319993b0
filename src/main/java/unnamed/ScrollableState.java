package unnamed;

/** The type the shrunk screens give a list's scroll state (ScrollPosition is one). */
public interface ScrollableState {
}
