package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The folds over a context's elements that the thread-context helpers use, by kind: 24 counts the
 * thread-local elements (the count, or the single element itself while only one is found);
 * 25 finds the first thread-local element; 26 installs each thread-local element into a
 * ThreadStateRecord, keeping the old state it returns.
 */
public final class ContextFoldFunction implements Function2<Object, Object, Object> {
    private final int kind;

    public ContextFoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        switch (kind) {
            case 24: {
                if (!(element instanceof ThreadLocalElement)) {
                    return accumulated;
                }
                // A non-Integer accumulator is the one element found so far, so it counts as 1.
                // Starting from 0, the first element returns itself, the second gives 2 and the
                // third gives 3.
                int count = accumulated instanceof Integer ? (Integer) accumulated : 1;
                return count == 0 ? element : Integer.valueOf(count + 1);
            }
            case 25:
                // Once an element has been found it is carried through, so the first thread-local
                // element wins.
                if (accumulated != null) {
                    return accumulated;
                }
                return element instanceof ThreadLocalElement ? element : null;
            default: {
                // This expects the fold to start from a ThreadStateRecord. Other elements pass
                // through unchanged.
                ThreadStateRecord record = (ThreadStateRecord) accumulated;
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement local = (ThreadLocalElement) element;
                    record.append(local, local.updateContext(record.context));
                }
                return record;
            }
        }
    }

}
