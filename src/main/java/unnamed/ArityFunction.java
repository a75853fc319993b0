package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A Kotlin lambda's function side: its number of parameters (id), which is its arity. */
public interface ArityFunction extends FunctionBase<Object> {
    int getId();

    @Override
    default int getArity() {
        // The arity is whatever getId returns.
        return getId();
    }
}
