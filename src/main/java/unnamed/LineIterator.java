package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the lines of a text one by one without splitting it all at once. A line ends at "\r\n",
 * "\n" or "\r"; the terminators are not part of the line. Text ending in a terminator yields a last
 * empty line, and empty text yields one empty line, as Kotlin's lineSequence does.
 */
public final class LineIterator implements Iterator<String> {
    private final CharSequence text;
    /** Start of the next line, or -1 once the last line has been returned. */
    private int position;

    public LineIterator(CharSequence text) {
        this.text = text;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        return position >= 0;
    }

    @Override
    public String next() {
        // position is -1 only after the last line has been returned.
        if (position < 0) {
            throw new NoSuchElementException();
        }
        int length = text.length();
        int start = position;
        int index = start;
        while (index < length) {
            char ch = text.charAt(index);
            if (ch == '\n' || ch == '\r') {
                String line = text.subSequence(start, index).toString();
                // "\r\n" counts as one terminator, so "a\r\nb" gives "a" and "b" with no empty
                // line between them. A lone "\r" ends a line as well.
                boolean crlf = ch == '\r' && index + 1 < length && text.charAt(index + 1) == '\n';
                // position may now equal length, and then the next call returns "": "a\n" yields
                // "a" and then "".
                position = index + (crlf ? 2 : 1);
                return line;
            }
            index++;
        }
        // No terminator left: this is the last line.
        position = -1;
        return text.subSequence(start, length).toString();
    }
}
