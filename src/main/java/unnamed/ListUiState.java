package unnamed;

/** The state of a list screen, such as its loaded items with the count of matching entries (ContentMatch). */
public interface ListUiState {
}
