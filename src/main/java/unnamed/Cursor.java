/*
 * Declares a cursor over long-indexed data: positioning and limits, reading longs and float
 * arrays, bulk transfers or copies to another cursor, opening channels and duplication.
 */
package unnamed;

public interface Cursor {
    long limit(long value);

    long position(long value);

    long size();

    long readLong(long position);

    void writeFloats(Cursor source, float[] values);

    long seekTo(long position);

    void readFloats(float[] values);

    long transferTo(Cursor target, long count);

    long copyTo(Cursor target, long count);

    long skip(long count);

    Rect2 openChannel(Cursor source, boolean append);

    Cursor duplicate();

    boolean hasNext();
}
