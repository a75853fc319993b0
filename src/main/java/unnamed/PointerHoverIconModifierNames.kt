package unnamed

import android.view.PointerIcon
import android.view.View

/** An icon a hover node applies. */
interface HoverIcon : PointerIconSpec

/** An icon a hover node is made with. */
interface IconSpec : HoverIcon

/** A hover node's options. */
interface NodeOptions

/** A hover-icon modifier's base: the event types it handles, its key. */
abstract class PointerIconNodeBase(icon: IconSpec?, options: NodeOptions?) : HoverIconNode(icon) {
    /**
     * The base passes only icon on to HoverIconNode; options is not kept here. Subclasses name the
     * event types they handle and the node's key.
     */
    abstract fun handlesEventType(type: Int): Boolean
    abstract fun nodeKey(): Any
}

/** The pointer-icon service. */
interface IconService

/** A host view's icon service. */
class AndroidIconService(@JvmField val hostView: View) : IconService

/** The icon-service local; null where none is provided. */
object PlatformLocals { @JvmField val iconService = StaticLocal { null } }

/** The platform's default arrow. */
object IconDefaults { @JvmField val defaultIcon: HoverIcon = SystemPointerIcon(PointerIcon.TYPE_DEFAULT) }

/** PointerIconController under this name. */
object IconApplier { fun apply(v: View, icon: PointerIconSpec) = PointerIconController.INSTANCE.applyPointerIcon(v, icon) }
