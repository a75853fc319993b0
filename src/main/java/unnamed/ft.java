package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Statics that the shrunk files reach through one name: L reads an exact number of bytes from a
 * stream (the profile installer's magic and version fields).
 */
public final class ft {
    private ft() {
    }

    /** The next count bytes of in; a stream that ends first is an IOException. */
    public static byte[] L(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        int offset = 0;
        while (offset < count) {
            int read = in.read(bytes, offset, count - offset);
            if (read < 0) {
                throw new IOException("Not enough bytes to read: " + count);
            }
            offset += read;
        }
        return bytes;
    }
}
