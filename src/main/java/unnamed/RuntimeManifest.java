/*
 * Holds manifest entries, each with a type and a path, and derives executable path lists from
 * them. Equality, hash and text depend only on the entry list.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;

public final class RuntimeManifest {
    public final ArrayList entries;

    public RuntimeManifest(ArrayList entries) {
        this.entries = entries;
    }

    /**
     * Works in two passes: first keep the entries typed "immutable-exec", then take their paths,
     * preserving manifest order.
     */
    public final ArrayList getImmutableExecPaths() {
        ArrayList filtered = new ArrayList<>();
        ArrayList entries = this.entries;
        int size = entries.size();
        int i = 0;
        while (i < size) {
            Object entry = entries.get(i);
            i++;
            if (CommonUtils.areEqual(((ManifestEntry) entry).type, "immutable-exec")) {
                filtered.add(entry);
            }
        }
        ArrayList paths = new ArrayList<>(CollectionSizing.sizeOrDefault(filtered, 10));
        int filteredSize = filtered.size();
        int j = 0;
        while (j < filteredSize) {
            Object entry = filtered.get(j);
            j++;
            paths.add(((ManifestEntry) entry).path);
        }
        return paths;
    }

    /**
     * Each entry adds zero, one or two paths depending on its type. "installed-exec" adds none,
     * "abi-exec" expands {abi} into both ABIs, and any other type adds its path unchanged.
     * Example: "lib/{abi}/run" yields "lib/arm64-v8a/run" and then "lib/armeabi-v7a/run".
     */
    public final ArrayList resolveExecPaths() {
        ArrayList paths = new ArrayList<>();
        ArrayList entries = this.entries;
        int size = entries.size();
        int i = 0;
        while (i < size) {
            ManifestEntry entry = (ManifestEntry) entries.get(i);
            i++;
            String type = entry.type;
            String path = entry.path;
            CollectionUtils.addAll(CommonUtils.areEqual(type, "installed-exec") ? EmptyList.INSTANCE
                    : CommonUtils.areEqual(type, "abi-exec")
                    ? Helpers.listOf(new String[]{StringUtils.replace(path, "{abi}", "arm64-v8a"), StringUtils.replace(path, "{abi}", "armeabi-v7a")})
                    : Helpers.singletonList(path),
                    paths);
        }
        return paths;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two manifests are equal when their entry lists hold equal entries in the same order.
        return other instanceof RuntimeManifest && this.entries.equals(((RuntimeManifest) other).entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }

    @Override
    public final String toString() {
        return "RuntimeManifest(entries=" + entries + ")";
    }
}
