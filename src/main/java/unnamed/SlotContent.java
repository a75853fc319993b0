package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of the app's own classes, called through kotlin's Function3. */
public interface SlotContent extends Function3<Object, Object, Object, Object> {
}
