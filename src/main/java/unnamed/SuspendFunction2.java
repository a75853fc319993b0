package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of the app's own classes, called through kotlin's Function2. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
