package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The about screen's summary row (AboutHeader's content): the logo (AboutScreenKt.iconContent) on
 * a rounded primary-container surface, then the app's name in the headline style over its
 * installed version in the primary colour.
 */
public final class GraphicsSupport {
    public static final Function2 aboutSummaryContent = (composerArg, changed) -> {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        ThemeValues theme = ThemeLocals.current(composer);
        String version = StringResources.formatString(R.string.about_version, new Object[] {versionOf(context)}, composer);
        RowLayout.row(EmptyModifier.INSTANCE, Arrangement.spacedBy(20.0f), VerticalAlignment.CENTER, (Function2) (c, ch) -> {
            Composer row = (Composer) c;
            SurfaceWidgets.surface(null, theme.shapes.extraLarge, theme.colors.primaryContainer,
                    theme.colors.onPrimaryContainer, 0.0f, 0.0f, null, (Function2) (c2, ch2) -> {
                        Composer logo = (Composer) c2;
                        BoxLayout.box(SizeModifiers.padding(EmptyModifier.INSTANCE, 16.0f), AboutScreenKt.iconContent, logo, 0);
                        return Unit.INSTANCE;
                    }, row, 0, 1);
            ColumnLayout.column(EmptyModifier.INSTANCE, Arrangement.spacedBy(4.0f), HorizontalAlignment.START,
                    (Function2) (c3, ch3) -> {
                        Composer column = (Composer) c3;
                        ScreenWidgets.text(StringResources.getString(R.string.app_name, column), null,
                                theme.typography.headlineSmall, column);
                        TextComponents.text(version, null, theme.colors.primary, 0L, 0L, 0L, 0, false, 0, 0,
                                theme.typography.labelLarge, column, 0, 0, 131066);
                        return Unit.INSTANCE;
                    }, row);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    };

    private GraphicsSupport() {
    }

    /** The installed app's version name, or the version the app was built as when it has none. */
    static String versionOf(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : CacheStorage.APP_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            return CacheStorage.APP_VERSION;
        }
    }
}
