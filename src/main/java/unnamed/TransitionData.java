/*
 * Holds optional fade, slide and scale settings, a hold flag and a map of effects as a value type.
 * equals and hashCode cover all five fields. toString also prints changeSize and veil as null,
 * though no fields exist for them here.
 */
package unnamed;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final Fade fade;
    public final Slide slide;
    public final TransitionScale scale;
    public final boolean hold;
    public final Map effectsMap;

    /**
     * Mask bit 1 drops fade, 2 drops slide, 8 drops scale, 0x20 makes hold false (otherwise true),
     * and 0x40 replaces the map with an empty one. For example, mask 0x61 gives null fade, hold
     * false and no effects. Bits 4 and 0x10 are ignored here.
     */
    public TransitionData(Fade fade, Slide slide, TransitionScale scale, LinkedHashMap effectsMap, int mask) {
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 8) != 0 ? null : scale, (mask & 0x20) == 0,
                (mask & 0x40) != 0 ? MapsKt.emptyMap() : effectsMap);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransitionData)) {
            return false;
        }
        TransitionData other = (TransitionData) object;
        if (!PathUtils.areEqual(fade, other.fade)) {
            return false;
        }
        if (!PathUtils.areEqual(slide, other.slide)) {
            return false;
        }
        if (!PathUtils.areEqual(scale, other.scale)) {
            return false;
        }
        if (hold != other.hold) {
            return false;
        }
        if (!PathUtils.areEqual(effectsMap, other.effectsMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Fade fade = this.fade;
        int result = (fade == null ? 0 : fade.hashCode()) * 31;
        Slide slide = this.slide;
        int withSlide = (result + (slide == null ? 0 : slide.hashCode())) * 961;
        TransitionScale scale = this.scale;
        // Null fade, slide or scale contribute 0. The fields are folded in a fixed order, so
        // swapping two values changes the hash.
        int withHold = HashUtil.combineBoolean((withSlide + (scale != null ? scale.hashCode() : 0)) * 961, 31, hold);
        return effectsMap.hashCode() + withHold;
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=null, scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    public TransitionData(Fade fade, Slide slide, TransitionScale scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.slide = slide;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }
}
