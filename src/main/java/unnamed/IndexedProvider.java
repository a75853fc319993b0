package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds the container's singleton that its index stands for: 0 hosts manager, 1 preference
 * editor, 2 module settings source, 3 release repository, 4 shared preferences, 5 log source,
 * 6 runtime environment, 7 task scheduler, 8 process size resolver. What one needs of another
 * (the editor its preferences, the environment its settings source) comes from the container.
 */
public final class IndexedProvider implements ProviderRef {
    private static final int COUNT = 9;
    public final DependencyContainer container;
    public final int id;

    public IndexedProvider(DependencyContainer container, int id) {
        // Only indices 0 to 8 exist. Without this check, any larger id would fall to the default
        // cases and build a SizeResolver.
        if (id < 0 || id >= COUNT) {
            throw new IllegalArgumentException("No dependency has index " + id);
        }
        this.container = container;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // Every call builds a new object. It stays a single instance only if the caller
                // keeps the result.
                return new HostsManager();
            case 1:
                // The preferences come from the container's own entry, not from a new case 4
                // build.
                return new PrefsEditor((SharedPreferences) container.preferences.get());
            case 2:
                return new SettingsSource();
            case 3:
                return new CacheStorage(container.context);
            case 4: {
                Context context = container.context.context;
                // Package name plus "_preferences" is the default preferences file of Android's
                // PreferenceManager, so both read the same data.
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            }
            case 5:
                return new LogSource();
            case 6:
                return new RuntimeEnvironment((SettingsSource) container.settings.get());
            case 7:
                return new TaskScheduler();
            // Index 8 lands here. Both switches must list the same indices, so what get() builds
            // matches providedType().
            default:
                return new SizeResolver();
        }
    }

    /** The type built here (what view-model constructor injection matches parameters against). */
    @Override
    public final Class<?> providedType() {
        switch (id) {
            case 0:
                return HostsManager.class;
            case 1:
                return PrefsEditor.class;
            case 2:
                return SettingsSource.class;
            case 3:
                return CacheStorage.class;
            case 4:
                return SharedPreferences.class;
            case 5:
                return LogSource.class;
            case 6:
                return RuntimeEnvironment.class;
            case 7:
                return TaskScheduler.class;
            default:
                return SizeResolver.class;
        }
    }
}
