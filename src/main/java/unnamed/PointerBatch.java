package unnamed;

import java.util.List;

/**
 * One pointer event as a node sees it: the changes of all pointers down (events) and the event
 * type (1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll, 0 other such as cancel).
 */
public final class PointerBatch {
    /**
     * PointerDispatcher produces only press, release, move and unknown; a cancel reaches nodes
     * through onCancelPointerInput, not as a batch.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PRESS = 1;
    public static final int TYPE_RELEASE = 2;
    public static final int TYPE_MOVE = 3;
    public static final int TYPE_ENTER = 4;
    public static final int TYPE_EXIT = 5;
    public static final int TYPE_SCROLL = 6;

    public final List<PointerChange> events;
    public final int type;

    public PointerBatch(List<PointerChange> events, int type) {
        this.events = events;
        this.type = type;
    }

    /**
     * This returns the events list itself.
     */
    public List<PointerChange> getChanges() {
        return events;
    }
}
