package unnamed;

import kotlinx.coroutines.Delay;

/**
 * What timed waits (delay, withTimeout) are scheduled on when the context's own dispatcher can't
 * schedule them: a kotlinx Delay. Either the main dispatcher or the default executor.
 */
public interface MainDispatcher extends Delay {
}
