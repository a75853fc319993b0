package unnamed;

import android.content.SharedPreferences;
import java.util.Set;

/**
 * The app's stored settings and restored screen state over SharedPreferences. Values are written
 * value-first, put(value, key), and read back untyped, so callers check the type they get and
 * drop what does not fit.
 */
public final class PrefsEditor {
    public final SharedPreferences prefs;

    public PrefsEditor(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored value, or null when the key is absent. */
    public final Object get(String key) {
        // getAll holds every entry with the type it was stored as, so callers must check the type
        // they get.
        return this.prefs.getAll().get(key);
    }

    public final boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public final void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    /**
     * Stores a String, Integer, Long, Boolean, Float or string set under the key; null removes the
     * key. Any other type is refused.
     */
    public final void put(Object value, String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Null removes the key rather than storing anything, so a later get gives null and
        // contains gives false.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // The cast checks only that this is a Set; its elements are taken to be strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Thrown before apply, so nothing from this call is written.
            throw new IllegalArgumentException("Unsupported preference type for " + key + ": " + value.getClass().getName());
        }
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }

    /** Same as put(value, key). */
    public final void save(Object value, String key) {
        put(value, key);
    }
}
