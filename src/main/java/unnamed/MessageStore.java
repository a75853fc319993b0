package unnamed;

import java.util.Collection;

/** A store of messages by key; FilterNotInSet keeps the keys it does not hold. */
public interface MessageStore {
    /**
     * These are the keys the store holds at the time of the call.
     */
    Collection<String> keys();
}
