/*
 * Immutable pair of a progress value and a Feature, with value-based equality, hashing and text
 * form.
 */
package unnamed;

public final class ProgressableFeature {
    public final float progress;
    public final Feature feature;

    public ProgressableFeature(float progress, Feature feature) {
        this.progress = progress;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressableFeature)) {
            return false;
        }
        ProgressableFeature progressableFeature = (ProgressableFeature) other;
        // Float.compare treats two NaN progress values as equal, and 0.0 and -0.0 as different.
        return Float.compare(this.progress, progressableFeature.progress) == 0 && CoreUtils.areEqual(this.feature, progressableFeature.feature);
    }

    @Override
    public final int hashCode() {
        // Calls feature.hashCode() directly, so hashing needs a non-null feature; the progress
        // hash is weighted by 31.
        return this.feature.hashCode() + Float.hashCode(this.progress) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressableFeature(progress=" + this.progress + ", feature=" + this.feature + ")";
    }
}
