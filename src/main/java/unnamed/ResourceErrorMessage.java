package unnamed;

import java.util.List;

/**
 * A message built from a string resource id and its format arguments; only argument-free ids
 * are stored across restarts.
 */
public final class ResourceErrorMessage extends ErrorMessage {
    public ResourceErrorMessage(int resId) {
        super(resId);
    }

    /**
     * Messages with format arguments are not stored across restarts.
     */
    public ResourceErrorMessage(int resId, List formatArgs) {
        super(resId, formatArgs);
    }
}
