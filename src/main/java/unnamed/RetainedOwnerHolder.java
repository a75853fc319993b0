/*
 * Supplies the retained store owner for the current composition. A value provided through
 * LocalRetainedOwner wins; when it is null, the owner is looked up from the current View. Each
 * path opens its own replace group so the composer can tell them apart, and both share the one
 * endGroup call.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class RetainedOwnerHolder {
    public static final LocalKey LocalRetainedOwner;

    static {
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(2);
        LocalRetainedOwner = new LocalKey(defaultValueFactory);
    }

    public static StoreOwner currentRetainedOwner(Composer composer) {
        StoreOwner retainedOwner = (StoreOwner) composer.consume(LocalRetainedOwner);
        if (retainedOwner == null) {
            composer.startReplaceGroup(1260197609);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
            retainedOwner = ViewOwners.findOwner(view);
        } else {
            composer.startReplaceGroup(1260196493);
        }
        composer.endGroup(false);
        return retainedOwner;
    }
}
