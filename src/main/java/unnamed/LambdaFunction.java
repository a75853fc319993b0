package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of the app's own classes, called through kotlin's Function1. */
public interface LambdaFunction extends Function1<Object, Object> {
}
