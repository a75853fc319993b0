package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The change of one pointer in one event: where and when it is now and was before, whether it is
 * pressed, its type (1 touch, 2 mouse, 3 stylus, 4 eraser) and the intermediate samples. Positions
 * are packed float offsets (x high 32 bits) in the receiving node's coordinates. Copies made for
 * other nodes share one consumed flag, so consuming is seen by every node.
 */
public final class PointerChange {
    public final long pointerId;
    public final long uptimeMillis;
    public final long uptime;
    public final long position;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    public final int type;
    private final List<HistoricalSample> history;
    /**
     * A one-element array shared by every copy from translated, so consume on any copy marks all
     * of them.
     */
    private final boolean[] consumed;

    public PointerChange(long pointerId, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, int type, List<HistoricalSample> history) {
        // A new change gets its own consumed flag.
        this(pointerId, uptimeMillis, position, pressed, previousUptimeMillis, previousPosition, previousPressed, type,
                history, new boolean[1]);
    }

    private PointerChange(long pointerId, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, int type, List<HistoricalSample> history, boolean[] consumed) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        // uptime and uptimeMillis always hold the same value.
        this.uptime = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        // A null history becomes an empty list, so history() never returns null.
        this.history = history == null ? Collections.emptyList() : history;
        this.consumed = consumed;
    }

    public static long offset(float x, float y) {
        // y is masked so its sign bits don't overwrite x. Example: offset(1f, 2f) is
        // 0x3F800000_40000000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long offset) {
        // The shift brings the high half down and the int cast keeps just those 32 bits.
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** This change moved by (-dx, -dy): the same pointer seen from a node whose origin is (dx, dy). */
    public PointerChange translated(float dx, float dy) {
        List<HistoricalSample> moved = history;
        // An empty history list is shared as it is.
        if (!history.isEmpty()) {
            moved = new java.util.ArrayList<>(history.size());
            for (HistoricalSample s : history) {
                moved.add(new HistoricalSample(s.uptime, offset(x(s.position) - dx, y(s.position) - dy)));
            }
        }
        // Only positions move; times, pressed states, type and the consumed flag are kept.
        // Example: (10, 20) translated by (4, 5) becomes (6, 15).
        return new PointerChange(pointerId, uptimeMillis, offset(x(position) - dx, y(position) - dy), pressed,
                previousUptimeMillis, offset(x(previousPosition) - dx, y(previousPosition) - dy), previousPressed, type,
                moved, consumed);
    }

    public List<HistoricalSample> history() {
        return history;
    }

    public void consume() {
        consumed[0] = true;
    }

    public boolean isConsumed() {
        return consumed[0];
    }

    public boolean changedToDown() {
        // A consumed change never counts as down here; the IgnoreConsumed variants test pressed
        // states alone.
        return !isConsumed() && !previousPressed && pressed;
    }

    public boolean changedToDownIgnoreConsumed() {
        return !previousPressed && pressed;
    }

    public boolean changedToUp() {
        return !isConsumed() && previousPressed && !pressed;
    }

    public boolean changedToUpIgnoreConsumed() {
        return previousPressed && !pressed;
    }

    /** Movement since the previous event, packed float offset. */
    public long positionChange() {
        // Example: from (3, 4) to (5, 1) gives (2, -3).
        return offset(x(position) - x(previousPosition), y(position) - y(previousPosition));
    }

    /** Whether the position lies outside a packed int size, by more than the extended touch padding. */
    public boolean isOutOfBounds(long size) {
        float px = x(position);
        float py = y(position);
        int w = (int) (size >> 32);
        int h = (int) size;
        // Edges count as inside. Example: with size 100 x 50, (100, 50) is in bounds and (100.5,
        // 0) is out.
        return px < 0 || px > w || py < 0 || py > h;
    }
}
