package unnamed;

public abstract class SharedTable {
    public static final IntObjectMap sharedConfig;

    static {
        // Keys are built from the space ids shifted by six bits, so each id is assumed to fit in
        // six bits (0 to 63); a larger id would overlap the other field.
        ColorSpaceModel first = ColorSpaceTable.srgb;
        int firstBits = first.id;

        // Each key holds the id of the link's first space in the low six bits and the id of its second space above them.
        int firstAndFirstFlagsRaw = firstBits | firstBits << 6;
        ColorConverter firstExport = new ColorConverter(first, first, 1);

        ColorSpaceModel second = ColorSpaceTable.oklab;
        int secondBits = second.id;

        int flagsSecondFirst = secondBits << 6 | firstBits;
        ColorConverter secondInterop = new ColorConverter(first, second, 0);

        int flagsFirstSecond = firstBits << 6 | secondBits;
        ColorConverter firstInterop = new ColorConverter(second, first, 0);

        // The shared default table is read but not used; the published table is always a fresh one
        // holding exactly three links.
        IntObjectMap defaultTable = IntObjectMap.EMPTY;
        IntObjectMap newTable = new IntObjectMap();
        newTable.set(firstAndFirstFlagsRaw, firstExport);
        newTable.set(flagsSecondFirst, secondInterop);
        newTable.set(flagsFirstSecond, firstInterop);

        sharedConfig = newTable;
    }
}
