package unnamed;

/**
 * The marker that rememberedValue returns where nothing was remembered yet (the composer's empty
 * slot). It is the first commit's DispatcherHolder.dispatcher object, under the names the code
 * reads it by.
 */
public final class ComposerSentinels {
    public static final Dispatcher empty = DispatcherHolder.dispatcher;
    /**
     * Same object as empty, so an identity check against either name gives the same result.
     */
    public static final Dispatcher EMPTY = empty;

    private ComposerSentinels() {
    }
}
