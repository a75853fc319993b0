/*
 * Wraps one TransitionData and compares, hashes and prints by it, so two transitions built from
 * equal parts are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * How content enters or leaves: its fade, slide and scale parts (TransitionData). plus joins two,
 * the receiver's parts winning where both have one.
 */
public final class EnterExitTransition {
    /**
     * NONE has no fade, slide or scale and an empty effects map.
     */
    public static final EnterExitTransition NONE = new EnterExitTransition(new TransitionData(null, null, null, new LinkedHashMap(), 0x6B));

    public final TransitionData data;

    public EnterExitTransition(TransitionData data) {
        this.data = data;
    }

    public EnterExitTransition plus(EnterExitTransition other) {
        // Starting from a copy of other's effects and putting this one's over it lets this one's
        // value win on a shared key; for example, other {k: A} joined under this {k: B} gives {k:
        // B}.
        LinkedHashMap effects = new LinkedHashMap(other.data.effectsMap);
        effects.putAll(data.effectsMap);
        // Each part is taken from the receiver unless it is null; hold is set when either side
        // holds.
        return new EnterExitTransition(new TransitionData(data.fade != null ? data.fade : other.data.fade,
                data.slide != null ? data.slide : other.data.slide, data.scale != null ? data.scale : other.data.scale,
                data.hold || other.data.hold, effects));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EnterExitTransition && ((EnterExitTransition) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "EnterExitTransition(" + data + ")";
    }
}
