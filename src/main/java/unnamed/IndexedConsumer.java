/*
 * Callback that receives an event scope together with an int index.
 */
package unnamed;

public interface IndexedConsumer {
    void onEvent(EventScope scope, int index);
}
