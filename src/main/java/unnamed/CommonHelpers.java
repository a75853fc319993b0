/*
 * Two helpers: a null-safe equality check that delegates to PathUtils, and a builder that turns
 * key/value pairs into an Android Bundle, choosing the typed put call from each value's runtime
 * class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

/**
 * Helpers of the data classes and the saved-state code: null-safe equality (as PathUtils does it)
 * and a Bundle built from key/value pairs.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }

    /** A Bundle holding each pair's value under its key, put with the type the value has. */
    public static Bundle bundleOf(Pair... pairs) {
        // The pair count is only a size hint; an empty call returns an empty Bundle, and a
        // repeated key keeps the value of its last pair.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // Keys must be Strings; any other key type fails here with ClassCastException.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is still stored, so the key is present and reads back as null.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // Only values that match none of the types above, being neither Parcelable nor
                // Serializable, reach this throw.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
