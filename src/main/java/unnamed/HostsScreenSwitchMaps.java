package unnamed;

/**
 * Maps a hosts editor operation to the case the screen's progress message switches on: 1 loading,
 * 2 resetting, 3 saving.
 */
public final class HostsScreenSwitchMaps {
    public static final int[] OPERATION_ORDER;

    static {
        HostsOperation[] operations = HostsOperation.values();
        OPERATION_ORDER = new int[operations.length];
        // Indexed by ordinal, so reordering HostsOperation needs no change here; unlisted
        // operations stay 0.
        OPERATION_ORDER[HostsOperation.LOADING.ordinal()] = 1;
        OPERATION_ORDER[HostsOperation.RESETTING.ordinal()] = 2;
        OPERATION_ORDER[HostsOperation.SAVING.ordinal()] = 3;
    }

    private HostsScreenSwitchMaps() {
    }
}
