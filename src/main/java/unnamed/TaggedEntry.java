/*
 * Groups an owner, key and value with a priority and an optional pending request; only priority
 * and pendingRequest can change after construction.
 */
package unnamed;

public final class TaggedEntry {
    public Request pendingRequest;
    public final RequestOwner owner;
    public final Object key;
    public final Object value;
    public int priority;

    public TaggedEntry(RequestOwner requestOwner, int i, Object obj, Object obj2) {
        this.owner = requestOwner;
        this.key = obj;
        this.value = obj2;
        this.priority = i;
    }
}
