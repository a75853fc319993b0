package unnamed;

import java.util.TreeMap;

/**
 * The profile of one dex file of the app: the key it is stored under (apkName and dexName), the
 * dex checksum and method count that tie it to the dex, the class type ids to load at start-up
 * (classes) and the profiled methods by method index with their flags (HOT, STARTUP,
 * POST_STARTUP). typeIdSetSize and hotMethodRegionSize are the sizes the file header gave.
 */
public final class DexProfileData {
    /**
     * Flags are bits combined with OR; for example, 3 means hot and startup.
     */
    public static final int HOT = 1;
    public static final int STARTUP = 2;
    public static final int POST_STARTUP = 4;

    public final String apkName;
    public String dexName;
    public final long dexChecksum;
    public int typeIdSetSize;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classes;
    /**
     * A TreeMap keeps method indices in ascending order.
     */
    public final TreeMap<Integer, Integer> methods;

    public DexProfileData(String apkName, String dexName, long dexChecksum, int typeIdSetSize, int hotMethodRegionSize,
            int numMethodIds, int[] classes, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.typeIdSetSize = typeIdSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classes = classes;
        this.methods = methods;
    }
}
