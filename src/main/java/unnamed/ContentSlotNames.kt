package unnamed

/** The base of ContentSlot, a slot of overridable content; nothing is read from it. */
abstract class sz

/** The content a ContentSlot holds, or null; nothing is read from it. */
interface rz
