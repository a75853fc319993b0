/*
 * Chooses the main dispatcher once, when the class loads, from the system property
 * kotlinx.coroutines.main.delay. Only a value that parses as true selects
 * MainDispatcherFactory.main, and even then DefaultMainDispatcher is used when that is null. A
 * missing, unreadable or false property also gives DefaultMainDispatcher.
 */
package unnamed;

public abstract class MainDispatcherProvider {
    public static final MainDispatcher mainDispatcher;

    static {
        String str = null;
        MainDispatcher dispatcher;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            // Boolean.parseBoolean accepts only "true" in any case, so values such as "1" or "yes"
            // count as false.
            if (!Boolean.parseBoolean(str)) {
                dispatcher = DefaultMainDispatcher.INSTANCE;
            } else {
                DefaultDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                MainDispatcherImpl main = MainDispatcherFactory.main;
                dispatcher = main;
                if (dispatcher == null) {
                    dispatcher = DefaultMainDispatcher.INSTANCE;
                }
            }
        } else {
            dispatcher = DefaultMainDispatcher.INSTANCE;
        }
        mainDispatcher = dispatcher;
    }
}
