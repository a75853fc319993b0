package unnamed

import android.view.PointerIcon

// The names under which PointerHoverIconModifierElement knows its node and its icon.

/** The icon a hover-icon element holds (SystemPointerIcon is one). */
interface PointerIconValue : IconSpec

/** A node with a hover icon, shown while the cursor is inside it. */
abstract class HoverIconNode(@JvmField var icon: HoverIcon?) : ElementState() {
    @JvmField var cursorInBounds = false

    /**
     * displayIcon passes the icon field as it is, which may be null.
     */
    abstract fun applyIcon(icon: HoverIcon?)

    /** Shows the node's icon. */
    fun displayIcon() = applyIcon(icon)
}

/** The element's icon: the text beam (type 1008, the hash its hashCode holds). */
object PointerIcons { @JvmField val defaultIcon: PointerIconValue = SystemPointerIcon(PointerIcon.TYPE_TEXT) }
