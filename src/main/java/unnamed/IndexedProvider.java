package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds the container's singleton that its index stands for: 0 hosts manager, 1 preference
 * editor, 2 module settings source, 3 release repository, 4 shared preferences, 5 log source,
 * 6 runtime environment, 7 task scheduler, 8 process size resolver. The types are named, not
 * linked, so the container stands before every repository class does; those with public
 * constructors are made by the container's constructor injection, so what they need comes from
 * the container too.
 */
public final class IndexedProvider implements ProviderRef {
    private static final String[] TYPE_NAMES = {
            "unnamed.HostsManager", "unnamed.PrefsEditor", "unnamed.SettingsSource", "unnamed.CacheStorage",
            "android.content.SharedPreferences", "unnamed.LogSource", "unnamed.RuntimeEnvironment",
            "unnamed.TaskScheduler", "unnamed.SizeResolver",
    };
    public final DependencyContainer container;
    public final int id;

    public IndexedProvider(DependencyContainer container, int id) {
        if (id < 0 || id >= TYPE_NAMES.length) {
            throw new IllegalArgumentException("No dependency has index " + id);
        }
        this.container = container;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                return new PrefsEditor((SharedPreferences) container.preferences.get());
            case 4: {
                Context context = container.context.context;
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            }
            default: {
                Class<?> type = providedType();
                if (type == Void.class) {
                    throw new IllegalStateException("The app has no class " + TYPE_NAMES[id]);
                }
                return new ViewModelFactoryHolder(container).resolveNew(type);
            }
        }
    }

    /** The type built here; Void while the app has no class of that name (it then matches nothing). */
    @Override
    public final Class<?> providedType() {
        try {
            return Class.forName(TYPE_NAMES[id], false, IndexedProvider.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return Void.class;
        }
    }
}
