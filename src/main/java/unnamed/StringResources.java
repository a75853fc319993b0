package unnamed;

import android.content.res.Resources;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * String resources read in composition: the text of a resource id in the host's context, looked up
 * again when the configuration (locale, ...) changes, since reading the configuration local makes
 * the caller recompose with it.
 */
public final class StringResources {
    private StringResources() {
    }

    /** The resources of the host's context, for the current configuration. */
    public static Resources resources(Composer composer) {
        // The value is unused: reading it subscribes the caller to configuration changes, so a
        // locale change reads the string again.
        composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        return ((android.content.Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getResources();
    }

    public static String getString(int id, Composer composer) {
        // An unknown id throws Resources.NotFoundException.
        return resources(composer).getString(id);
    }

    public static String get(int id, Composer composer) {
        return getString(id, composer);
    }

    /** The string of id formatted with args. */
    public static String formatString(int id, Object[] args, Composer composer) {
        // args fill the resource's format specifiers as String.format does; a specifier with no
        // argument throws.
        return resources(composer).getString(id, args);
    }

    /** The import icon (icons live in DefaultIcons). */
    public static ImageVector importIcon() {
        return DefaultIcons.importIcon();
    }

    /** The refresh icon that retry, refresh and reload buttons show. */
    public static ImageVector defaultIcon() {
        return DefaultIcons.resetIcon();
    }

    /** The retry icon (the refresh icon). */
    public static ImageVector retryIcon() {
        return DefaultIcons.resetIcon();
    }
}
