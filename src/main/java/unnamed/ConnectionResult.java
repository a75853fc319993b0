package unnamed;

/**
 * What a connection to the release server gave back; a ServerResponse carries the HTTP status
 * code that the server answered with.
 */
public interface ConnectionResult {
}
