package unnamed;

/** rememberLazyListState under the shrunk screens' name (a): a list state starting at the top. */
public final class ListStateAlias {
    private ListStateAlias() {
    }

    /**
     * This is the same state as LazyLists.rememberListState, which is Scrolling's remembered
     * scroll state.
     */
    public static ScrollPosition a(Composer composer) {
        return LazyLists.rememberListState(composer);
    }
}
