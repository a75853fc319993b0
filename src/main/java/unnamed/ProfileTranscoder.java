package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Reads the app's bundled baseline profile (the runtime's binary profile format, version 010,
 * little-endian, its body zlib-compressed), merges the class lists of the profile metadata into it,
 * and writes it again in the format the device's runtime reads. Only version 010 is written; any
 * other desired version is reported as unsupported (write returns false).
 *
 * Body of version 010, per dex: a header (u16 key size, u16 class count, u32 size of the hot
 * method region, u32 dex checksum, u32 method count, the key), then, per dex in the same order,
 * the hot methods (u16 index delta, u16 inline cache count and the caches), the classes (u16
 * type id deltas) and a bitmap of two bits per method (first all start-up bits, then all
 * post-start-up bits).
 */
public final class ProfileTranscoder {
    /**
     * Each tag is three ASCII characters followed by a zero byte.
     */
    public static final byte[] MAGIC_PROF = {'p', 'r', 'o', 0};
    public static final byte[] MAGIC_PROFM = {'p', 'r', 'm', 0};
    public static final byte[] V010_P = {'0', '1', '0', 0};
    public static final byte[] V015_S = {'0', '1', '5', 0};
    public static final byte[] V009_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] V005_O = {'0', '0', '5', 0};
    public static final byte[] V001_N = {'0', '0', '1', 0};
    public static final byte[] METADATA_V001_N = {'0', '0', '1', 0};
    public static final byte[] METADATA_V002 = {'0', '0', '2', 0};

    /** Inline cache markers: a cache that saw too many types, or types of a missing dex. */
    private static final int MEGAMORPHIC = 7;
    private static final int MISSING_TYPES = 6;

    private ProfileTranscoder() {
    }

    /** The dexes of a profile of the given version, keyed under apkName. */
    public static DexProfileData[] readProfile(InputStream in, byte[] version, String apkName) throws IOException {
        // Only version 010 is read; any other throws.
        if (!Arrays.equals(version, V010_P)) {
            throw new IllegalStateException("Unsupported version");
        }
        // Header: u8 dex count, u32 inflated size, u32 compressed size.
        int dexCount = readU8(in);
        long uncompressedSize = readU32(in);
        long compressedSize = readU32(in);
        // The sizes are cast to int, and the body is inflated whole into one array of the stated
        // size.
        byte[] body = inflate(StreamAndAnimationUtils.L(in, (int) compressedSize), (int) uncompressedSize);
        if (in.read() > 0) {
            throw new IllegalStateException("Content found after the end of file");
        }
        InputStream data = new ByteArrayInputStream(body);
        DexProfileData[] profiles = new DexProfileData[dexCount];
        // All dex headers come first, then the per-dex data in the same order. The two loops rely
        // on that.
        for (int i = 0; i < dexCount; i++) {
            int keySize = readU16(data);
            int typeIdSetSize = readU16(data);
            int hotMethodRegionSize = (int) readU32(data);
            long checksum = readU32(data);
            int numMethodIds = (int) readU32(data);
            String key = new String(StreamAndAnimationUtils.L(data, keySize), StandardCharsets.UTF_8);
            // Methods start empty and fill from the hot region and the bitmap; classes fill below.
            profiles[i] = new DexProfileData(apkName, dexNameOf(key), checksum, typeIdSetSize, hotMethodRegionSize, numMethodIds,
                    new int[typeIdSetSize], new TreeMap<>());
        }
        for (DexProfileData profile : profiles) {
            readHotMethods(data, profile);
            int last = 0;
            for (int k = 0; k < profile.typeIdSetSize; k++) {
                // Type ids are stored as deltas: 5, 3, 10 give 5, 8, 18.
                last += readU16(data);
                profile.classes[k] = last;
            }
            // The bitmap follows the classes of the same dex.
            readMethodFlags(data, profile);
        }
        return profiles;
    }

    /**
     * profiles with the class lists of a metadata file (version 001 or 002) put in, dex by dex in
     * file order; the metadata's dex names replace the profile's. Version 001: u8 dex count, u32
     * inflated size, u32 compressed size; version 002: u16 dex count, u32 compressed size, u32
     * inflated size. The inflated body holds per dex: u16 key size, u16 class count, the key and
     * the u16 class type id deltas.
     */
    public static DexProfileData[] readMeta(InputStream in, byte[] metaVersion, byte[] desiredVersion, DexProfileData[] profiles)
            throws IOException {
        InputStream data;
        int dexCount;
        if (Arrays.equals(metaVersion, METADATA_V001_N)) {
            dexCount = readU8(in);
            long uncompressedSize = readU32(in);
            long compressedSize = readU32(in);
            data = new ByteArrayInputStream(inflate(StreamAndAnimationUtils.L(in, (int) compressedSize), (int) uncompressedSize));
        } else if (Arrays.equals(metaVersion, METADATA_V002)) {
            dexCount = readU16(in);
            long compressedSize = readU32(in);
            // Version 002 gives the compressed size before the inflated size, the reverse of 001.
            long uncompressedSize = readU32(in);
            data = new ByteArrayInputStream(inflate(StreamAndAnimationUtils.L(in, (int) compressedSize), (int) uncompressedSize));
        } else {
            throw new IllegalStateException("Unsupported meta version");
        }
        // Dexes are matched by position, so the counts must agree.
        if (dexCount != profiles.length) {
            throw new IllegalStateException("Mismatched number of dex files found in metadata");
        }
        for (DexProfileData profile : profiles) {
            int keySize = readU16(data);
            int classCount = readU16(data);
            profile.dexName = dexNameOf(new String(StreamAndAnimationUtils.L(data, keySize), StandardCharsets.UTF_8));
            int[] classes = new int[classCount];
            int last = 0;
            for (int k = 0; k < classCount; k++) {
                last += readU16(data);
                classes[k] = last;
            }
            // The class list is replaced, not merged, and typeIdSetSize is kept equal to its
            // length.
            profile.classes = classes;
            profile.typeIdSetSize = classCount;
        }
        return profiles;
    }

    /** Writes the body of profiles in version (after the magic and version); false: not a version written here. */
    public static boolean writeProfile(OutputStream out, byte[] version, DexProfileData[] profiles) throws IOException {
        if (!Arrays.equals(version, V010_P)) {
            return false;
        }
        // Built in memory first, because the header before it needs both sizes.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (DexProfileData profile : profiles) {
            byte[] key = keyOf(profile).getBytes(StandardCharsets.UTF_8);
            writeU16(body, key.length);
            // The count is written from classes.length.
            writeU16(body, profile.classes.length);
            // 4 bytes per hot method: the u16 delta and the zero cache count written below.
            writeU32(body, hotMethodRegionSize(profile));
            writeU32(body, profile.dexChecksum);
            writeU32(body, profile.numMethodIds);
            body.write(key);
        }
        for (DexProfileData profile : profiles) {
            int last = 0;
            // Deltas assume ascending keys, as the TreeMap made in readProfile gives.
            for (Map.Entry<Integer, Integer> method : profile.methods.entrySet()) {
                if ((method.getValue() & DexProfileData.HOT) != 0) {
                    writeU16(body, method.getKey() - last);
                    // No inline caches are written; every hot method gets a count of zero.
                    writeU16(body, 0);
                    last = method.getKey();
                }
            }
            last = 0;
            for (int type : profile.classes) {
                writeU16(body, type - last);
                last = type;
            }
            body.write(methodBitmap(profile));
        }
        byte[] uncompressed = body.toByteArray();
        byte[] compressed = deflate(uncompressed);
        // The file header comes after the magic and version, ahead of the compressed body.
        writeU8(out, profiles.length);
        writeU32(out, uncompressed.length);
        writeU32(out, compressed.length);
        out.write(compressed);
        return true;
    }

    private static void readHotMethods(InputStream data, DexProfileData profile) throws IOException {
        // Per method 4 bytes (u16 delta, u16 cache count). Per cache 3 bytes (u16, u8 class
        // count), and per class 3 more (u8, u16).
        int remaining = profile.hotMethodRegionSize;
        int last = 0;
        while (remaining > 0) {
            last += readU16(data);
            profile.methods.put(last, DexProfileData.HOT);
            int inlineCaches = readU16(data);
            remaining -= 4;
            for (int c = 0; c < inlineCaches; c++) {
                readU16(data);
                int classCount = readU8(data);
                remaining -= 3;
                // These two markers carry no class list.
                if (classCount == MEGAMORPHIC || classCount == MISSING_TYPES) {
                    continue;
                }
                for (int t = 0; t < classCount; t++) {
                    readU8(data);
                    readU16(data);
                    remaining -= 3;
                }
            }
        }
        // The region must be used up exactly; a count running past it throws.
        if (remaining != 0) {
            throw new IllegalStateException("Read too much data during profile line parse");
        }
    }

    private static void readMethodFlags(InputStream data, DexProfileData profile) throws IOException {
        // The first numMethodIds bits are start-up flags, and the next numMethodIds bits are
        // post-start-up flags.
        byte[] bitmap = StreamAndAnimationUtils.L(data, bitmapSize(profile.numMethodIds));
        for (int index = 0; index < profile.numMethodIds; index++) {
            int flags = 0;
            if (bit(bitmap, index)) {
                flags |= DexProfileData.STARTUP;
            }
            if (bit(bitmap, index + profile.numMethodIds)) {
                flags |= DexProfileData.POST_STARTUP;
            }
            if (flags != 0) {
                Integer old = profile.methods.get(index);
                // ORed into any HOT entry already there. Methods with no flag and not hot get no
                // entry.
                profile.methods.put(index, flags | (old == null ? 0 : old));
            }
        }
    }

    private static byte[] methodBitmap(DexProfileData profile) {
        byte[] bitmap = new byte[bitmapSize(profile.numMethodIds)];
        for (Map.Entry<Integer, Integer> method : profile.methods.entrySet()) {
            int index = method.getKey();
            if ((method.getValue() & DexProfileData.STARTUP) != 0) {
                bitmap[index / 8] |= (byte) (1 << (index % 8));
            }
            if ((method.getValue() & DexProfileData.POST_STARTUP) != 0) {
                // Post-start-up bits follow all start-up bits: with 10 methods, method 4 is bit
                // 14, byte 1, mask 1 << 6.
                int bit = index + profile.numMethodIds;
                bitmap[bit / 8] |= (byte) (1 << (bit % 8));
            }
        }
        return bitmap;
    }

    private static int hotMethodRegionSize(DexProfileData profile) {
        int size = 0;
        for (int flags : profile.methods.values()) {
            if ((flags & DexProfileData.HOT) != 0) {
                size += 4;
            }
        }
        return size;
    }

    private static int bitmapSize(int numMethodIds) {
        // Two bits per method, rounded up to whole bytes: 10 methods give (20 + 7) / 8 = 3.
        return (numMethodIds * 2 + 7) / 8;
    }

    private static boolean bit(byte[] bitmap, int index) {
        // Bit i is in byte i / 8, lowest bit first.
        return (bitmap[index / 8] & (1 << (index % 8))) != 0;
    }

    /** The dex part of a profile key ("base.apk!classes2.dex" gives "classes2.dex"; a bare apk name is the first dex). */
    private static String dexNameOf(String key) {
        // Either '!' or ':' separates apk and dex, and the later one wins: "base.apk:classes3.dex"
        // gives "classes3.dex".
        int separator = Math.max(key.lastIndexOf('!'), key.lastIndexOf(':'));
        if (separator >= 0) {
            return key.substring(separator + 1);
        }
        // A key with no separator and no ".apk" ending stays as it is.
        return key.endsWith(".apk") ? "classes.dex" : key;
    }

    private static String keyOf(DexProfileData profile) {
        // The first dex is written under the bare apk name, the reverse of dexNameOf.
        if ("classes.dex".equals(profile.dexName)) {
            return profile.apkName;
        }
        return profile.apkName + "!" + profile.dexName;
    }

    private static byte[] inflate(byte[] compressed, int uncompressedSize) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressed);
            byte[] result = new byte[uncompressedSize];
            int total = 0;
            while (!inflater.finished() && total < uncompressedSize) {
                int n = inflater.inflate(result, total, uncompressedSize - total);
                // Stops when nothing comes out and input or a dictionary is needed, so truncated
                // data cannot loop forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                total += n;
            }
            // Anything but exactly uncompressedSize bytes and a finished stream throws.
            if (total != uncompressedSize || !inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return result;
        } catch (DataFormatException e) {
            throw new IllegalStateException(e.getMessage());
        } finally {
            // end() frees the native inflater state on every path.
            inflater.end();
        }
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            while (!deflater.finished()) {
                // Writes only the bytes produced in this round.
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    private static int readU8(InputStream in) throws IOException {
        return StreamAndAnimationUtils.L(in, 1)[0] & 0xFF;
    }

    private static int readU16(InputStream in) throws IOException {
        byte[] b = StreamAndAnimationUtils.L(in, 2);
        // Little-endian: bytes 0x34 0x12 give 0x1234.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8;
    }

    private static long readU32(InputStream in) throws IOException {
        byte[] b = StreamAndAnimationUtils.L(in, 4);
        // A long, so values from 2^31 up stay positive.
        return (b[0] & 0xFFL) | (b[1] & 0xFFL) << 8 | (b[2] & 0xFFL) << 16 | (b[3] & 0xFFL) << 24;
    }

    private static void writeU8(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
    }

    private static void writeU16(OutputStream out, int value) throws IOException {
        // Low byte first; bits above 16 are dropped.
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    private static void writeU32(OutputStream out, long value) throws IOException {
        // Low half first, matching readU32.
        writeU16(out, (int) (value & 0xFFFF));
        writeU16(out, (int) (value >> 16 & 0xFFFF));
    }
}
