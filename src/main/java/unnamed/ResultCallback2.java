/*
 * Single-method callback that is handed one CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(CallbackResult result);
}
