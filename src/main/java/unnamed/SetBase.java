package unnamed;

/**
 * The common base of the set helpers (SetOperations) and of keys compared by identity of their
 * parts (IndexedKey): it adds no members of its own.
 */
public abstract class SetBase {
}
