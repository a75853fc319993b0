/*
 * Holds the suspended state of CacheStorage.loadFile between resumptions. The fields keep its
 * locals, and resuming hands control straight back into loadFile with this object.
 */
package unnamed;

import java.io.File;

public final class FileContinuation extends BaseContinuation {
    public String key;
    public LambdaFunction handler;
    public File file;
    public String path;
    public String name;
    public LoadState state;
    public boolean enabled;
    public int index;
    public Object result;
    public int label;
    public final CacheStorage this$0;

    public FileContinuation(CacheStorage cacheStorage, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = cacheStorage;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Stores the resumed value and sets the sign bit of label before re-entering loadFile.
        // loadFile then continues from the saved fields rather than from its own arguments.
        this.label |= Integer.MIN_VALUE;
        return CacheStorage.loadFile(this.this$0, null, null, false, null, this);
    }
}
