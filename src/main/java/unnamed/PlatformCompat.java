/*
 * Chooses, once at construction, the API 34 policy on SDK 34 or newer and the fallback policy
 * otherwise.
 */
package unnamed;

import android.os.Build;

public final class PlatformCompat implements CompatProvider {
    public final CompatPolicy compatPolicy;

    public PlatformCompat() {
        this.compatPolicy = Build.VERSION.SDK_INT >= 34 ? ApiPolicies.API_34 : FallbackPolicies.DEFAULT;
        kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
