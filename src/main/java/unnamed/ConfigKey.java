/*
 * Value key combining a context, a settings scope, a duration and a dispatcher. equals compares
 * all four, and hashCode folds them with a multiply-by-31 chain so that equal keys hash alike.
 */
package unnamed;

import android.content.Context;

public final class ConfigKey {
    public final Context context;
    public final ScopeBase settings;
    public final long duration;
    public final FloatProvider dispatcher;

    public ConfigKey(Context context, ScopeBase settings, long duration, FloatProvider dispatcher) {
        this.context = context;
        this.settings = settings;
        this.duration = duration;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class type = o != null ? o.getClass() : null;
        // Only the exact ConfigKey class matches; a null argument gives a null class and so
        // returns false.
        if (!ConfigKey.class.equals(type)) {
            return false;
        }
        ConfigKey other = (ConfigKey) o;
        if (!PathUtils.areEqual(context, other.context)) {
            return false;
        }
        if (!PathUtils.areEqual(settings, other.settings)) {
            return false;
        }
        // The long duration is compared through ColorValue.same instead of the object helper.
        if (!ColorValue.same(this.duration, other.duration)) {
            return false;
        }
        if (!PathUtils.areEqual(dispatcher, other.dispatcher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on context, settings and dispatcher, so all three must be
        // non-null here.
        int result = context.hashCode() * 31;
        int result1 = (settings.hashCode() + result) * 31;
        int result2 = HashUtil.mixLong(result1, 31, this.duration);
        return dispatcher.hashCode() + result2;
    }
}
