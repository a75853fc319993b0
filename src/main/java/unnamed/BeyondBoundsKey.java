package unnamed;

/**
 * The scope a lazy list's beyond-bounds layout hands a block that asks for items outside the
 * visible ones; LazyListLayoutNode.DEFAULT is the one it uses when there is no more content to
 * bring in. The scope is known by identity only.
 */
public final class BeyondBoundsKey {
}
