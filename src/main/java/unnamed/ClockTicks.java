package unnamed;

import android.system.Os;
import android.system.OsConstants;

/**
 * The kernel's clock ticks per second, the unit of process start times in /proc/PID/stat.
 */
public final class ClockTicks {
    /** sysconf(_SC_CLK_TCK), or the usual 100 when it cannot be read. */
    public static final long perSecond = read();

    private ClockTicks() {
    }

    private static long read() {
        try {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            // A zero or negative answer, like any failure of the call below, falls back to 100.
            // This way perSecond is never zero for callers that divide by it.
            return ticks > 0 ? ticks : 100L;
        } catch (Throwable e) {
            return 100L;
        }
    }
}
