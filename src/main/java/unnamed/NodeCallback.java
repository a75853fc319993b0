/*
 * Receives one property key and its value per call.
 */
package unnamed;

public interface NodeCallback {
    void accept(PropertyKey key, Object value);
}
