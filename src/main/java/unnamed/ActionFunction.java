package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of the app's own classes, called through kotlin's Function0. */
public interface ActionFunction extends Function0<Object> {
}
