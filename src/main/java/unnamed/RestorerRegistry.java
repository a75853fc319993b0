/*
 * Saved-state provider that writes its set of class names into a Bundle under classes_to_restore.
 */
package unnamed;

import kotlin.Pair;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestorerRegistry implements SavedStateSource {
    public final LinkedHashSet restoreClasses = new LinkedHashSet<>();

    public RestorerRegistry(StateRegistry registry) {
        super();
        // Registration happens in the constructor, so the provider is bound to this key as soon as
        // it exists.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Pair[] params = new Pair[]{};
        Bundle bundle = CommonHelpers.bundleOf(Arrays.copyOf(params, params.length));
        List classes = CollectionUtils.toList(this.restoreClasses);
        // Bundle.putStringArrayList takes an ArrayList, so any other list is first copied into
        // one.
        ArrayList list = classes instanceof ArrayList ? (ArrayList) classes : new ArrayList(classes);
        bundle.putStringArrayList("classes_to_restore", list);
        return bundle;
    }
}
