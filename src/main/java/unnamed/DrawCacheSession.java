package unnamed;

/**
 * Shared by the shape painters of one owner: the draw parameters last cached (drawScope, a
 * CachedDrawParams once a painter has drawn). Painters fill them while holding this session's
 * lock.
 */
public final class DrawCacheSession {
    /**
     * Null until a painter has drawn; written only under this session's lock.
     */
    public Object drawScope;
}
