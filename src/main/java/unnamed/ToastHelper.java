package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** A short toast shown each time the composable calling it runs. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String text, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // Nothing guards the call, so each recomposition of the caller shows another toast.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
