/*
 * Declares per-cursor lookups of an entry and a timestamp, plus a snapshot.
 */
package unnamed;

public interface DataSource {
    Rect2 getEntry(Cursor cursor);

    SelectionSnapshot getSnapshot();

    long getTimestamp(Cursor cursor);
}
