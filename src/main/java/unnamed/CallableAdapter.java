package unnamed;

/**
 * A function value that adapts a named callable (a function reference): two such values are equal
 * when they name the same callable on the same receiver, not only when they are the same object.
 */
public interface CallableAdapter {
}
