package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The back stack: a list that the navigator edits ({@code entries}, a read-only view of it) and
 * a state flow that publishes a copy after each edit.
 */
public final class StateFlowHolder {
    private final ArrayList<BackStackEntry> list = new ArrayList<>();
    public final List<BackStackEntry> entries = Collections.unmodifiableList(list);
    /**
     * The flow holds the empty list until the first edit publishes.
     */
    public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(Collections.emptyList());

    final void add(BackStackEntry entry) {
        list.add(entry);
        publish();
    }

    final List<BackStackEntry> removeFrom(int index) {
        // Copy the tail first, because the clear below empties this subList view. An index past
        // the size throws before anything changes.
        List<BackStackEntry> tail = new ArrayList<>(list.subList(index, list.size()));
        list.subList(index, list.size()).clear();
        publish();
        return tail;
    }

    private void publish() {
        // Each publish sends a fresh copy, so collectors never see later edits. StateFlow skips a
        // value equal to the last one, so removeFrom(size) emits nothing.
        flow.setValue(Collections.unmodifiableList(new ArrayList<>(list)));
    }
}
