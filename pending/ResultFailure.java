package unnamed;

import java.io.Serializable;

public abstract class ResultFailure implements Serializable {
    /**
     * Returns null for any result that is not a LoadFailure, including null.
     */
    public static final Throwable getFailure(Object result) {
        if (result instanceof LoadFailure) {
            return ((LoadFailure) result).exception;
        }
        return null;
    }
}
