package unnamed;

/**
 * Listener that receives the remaining time in milliseconds on each tick.
 */
public interface TimeListener extends BaseListener
{
    void onTick(
            final long remainingTimeMillis);
}
