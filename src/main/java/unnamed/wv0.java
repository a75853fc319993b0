package unnamed;

/** rememberLazyListState under the shrunk screens' name (a): a list state starting at the top. */
public final class wv0 {
    private wv0() {
    }

    public static ScrollPosition a(Composer composer) {
        return LazyLists.rememberListState(composer);
    }
}
