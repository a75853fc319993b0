package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/** The checks compiled code makes before it calls an object as a function of a given arity. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /**
     * Throws ClassCastException unless the object is a function taking arity arguments (null
     * passes): what kotlin checks before it casts to FunctionN.
     */
    public static Object checkFunctionArity(int arity, Object function) {
        // Returns the same object when the check passes, so the caller can cast the result
        // directly.
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
