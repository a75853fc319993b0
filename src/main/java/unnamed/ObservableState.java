package unnamed;

/**
 * State as the shrunk framework files name it (read with getValue); every state object of the
 * runtime is one.
 */
public interface ObservableState extends MutableState {
}
