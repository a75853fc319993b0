package unnamed;

import java.io.Serializable;

public abstract class ResultFailure implements Serializable {
    /**
     * Returns null for any result that is not a kotlin.Result.Failure, including null.
     */
    public static final Throwable getFailure(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }
}
