package unnamed;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Helpers over kotlin's lazy sequences. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Runs the sequence to its end and returns its elements in order. */
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        // The whole sequence is consumed, so an endless one never returns.
        return SequencesKt.toList((Sequence<T>) sequence);
    }
}
