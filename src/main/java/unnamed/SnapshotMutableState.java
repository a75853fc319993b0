package unnamed;

/**
 * Mutable state as the shrunk framework files name it (getValue/setValue); MutableValueState is
 * one.
 */
public interface SnapshotMutableState extends ObservableState {
}
