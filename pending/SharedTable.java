package unnamed;

public abstract class SharedTable {
    public static final IntObjectMap sharedConfig;

    static {
        // Keys are built from the space ids shifted by six bits, so each id is assumed to fit in
        // six bits (0 to 63); a larger id would overlap the other field.
        SpaceDescriptor first = SpaceDescriptors.primary;
        int firstBits = first.id;

        // Each key holds the id of the link's first space in the low six bits and the id of its second space above them.
        int firstAndFirstFlagsRaw = firstBits | firstBits << 6;
        DirectLink firstExport = new DirectLink(first, first, 1);

        SpaceDescriptor second = SpaceDescriptors.secondary;
        int secondBits = second.id;

        int flagsSecondFirst = secondBits << 6 | firstBits;
        CrossLink secondInterop = new CrossLink(first, second, 0);

        int flagsFirstSecond = firstBits << 6 | secondBits;
        CrossLink firstInterop = new CrossLink(second, first, 0);

        // The shared default table is read but not used; the published table is always a fresh one
        // holding exactly three links.
        IntObjectMap defaultTable = IntObjectMaps.shared;
        IntObjectMap newTable = new IntObjectMap();
        newTable.set(firstAndFirstFlagsRaw, firstExport);
        newTable.set(flagsSecondFirst, secondInterop);
        newTable.set(flagsFirstSecond, firstInterop);

        sharedConfig = newTable;
    }
}
