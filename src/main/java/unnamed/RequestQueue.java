package unnamed;

import java.util.Arrays;

/** A growable array of the input requests that wait for the next drain of a text input session. */
public final class RequestQueue {
    public ImeRequest[] content;
    public int size;

    public RequestQueue(ImeRequest[] initial) {
        this.content = initial;
    }

    public void add(ImeRequest request) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = request;
    }

    public ImeRequest get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + size);
        }
        return content[index];
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
