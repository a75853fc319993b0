/*
 * Listener told the remaining time in milliseconds on each tick.
 */
package unnamed;

import java.util.EventListener;

public interface TimeListener extends EventListener
{
    void onTick(
            final long remainingTimeMillis);
}
