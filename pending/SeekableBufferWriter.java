/*
 * Records edit operations into an OperationList buffer while tracking a position in the composer's
 * reader. Removals at the same index merge into one pending run, and up-counts and down-objects
 * are held until flushCount writes them as UpOp and DownOp entries. When flushRun writes a run as
 * a RemoveOp or MoveOp, it calls flushCount first so the buffered steps land before it. seek
 * writes SkipOp entries for forward distances.
 */
package unnamed;

import java.util.ArrayList;

public final class SeekableBufferWriter {
    public final ArrayList pending;
    public final IndexStack pool;
    public final ComposerState stream;
    public OperationList output;
    public int pendingIndex;
    public int pendingCount;
    public int pendingLength;
    public int seekPos;
    public boolean open;
    public boolean flagged;
    public int pendingA;
    public int pendingB;

    public SeekableBufferWriter(ComposerState stream, OperationList messageBuffer) {
        this.stream = stream;
        this.output = messageBuffer;
        this.pool = new IndexStack();
        this.open = true;
        this.pending = new ArrayList();
        this.pendingIndex = -1;
        this.pendingA = -1;
        this.pendingB = -1;
    }

    public final void seek(boolean z) {
        // With seekPos 10 and a reader position of 14, this writes a SkipOp whose argument is 4
        // and sets seekPos to 14; a target equal to seekPos writes nothing.
        int i = z ? this.stream.reader.endPosition : this.stream.reader.position;
        int i2 = i - this.seekPos;
        if (i2 < 0) {
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (i2 > 0) {
            OpBuffer buffer = this.output.buffer;
            buffer.push(SkipOp.INSTANCE);
            // The last pushed op's first int slot sits at intArgTop minus that op's intCount, so
            // the skip distance lands as that op's argument.
            buffer.intArgs[buffer.intArgTop - buffer.ops[buffer.opCount - 1].intCount] = i2;
            this.seekPos = i;
        }
    }

    /**
     * The pending run is written first; then the last pending object is dropped, or, when none is
     * pending, the up-count grows by one instead.
     */
    public final void discardLast() {
        flushRun();
        ArrayList arrayList = this.pending;
        if (arrayList.isEmpty()) {
            this.pendingCount += 1;
        } else {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void flushCount() {
        int i = this.pendingCount;
        if (i > 0) {
            OpBuffer buffer = this.output.buffer;
            buffer.push(UpOp.INSTANCE);
            int[] iArr = buffer.intArgs;
            int i2 = buffer.intArgTop - buffer.ops[buffer.opCount - 1].intCount;
            iArr[i2] = i;
            this.pendingCount = 0;
        }
        ArrayList arrayList = this.pending;
        if (!arrayList.isEmpty()) {
            OperationList operations = this.output;
            int size = arrayList.size();
            Object[] array = new Object[size];
            for (int k = 0; k < size; k++) {
                array[k] = arrayList.get(k);
            }
            if (size != 0) {
                OpBuffer buffer2 = operations.buffer;
                buffer2.push(DownOp.INSTANCE);
                SetBase.writeObjects(buffer2, 0, array);
            }
            arrayList.clear();
        }
    }

    /**
     * Consecutive removals at one index merge: removeRange(3, 2) then removeRange(3, 1) leaves one
     * run of length 3 at index 3, while a different index writes the old run first. Non-positive
     * lengths are ignored.
     */
    public final void removeRange(int index, int length) {
        if (length <= 0) {
            return;
        }
        boolean z = index >= 0;
        if (!z) {
            RuntimeChecks.fail("Invalid remove index " + index);
        }
        if (this.pendingIndex == index) {
            this.pendingLength += length;
        } else {
            flushRun();
            this.pendingIndex = index;
            this.pendingLength = length;
        }
    }

    public final void flushRun() {
        int i = this.pendingLength;
        if (i <= 0) {
            return;
        }
        int i2 = this.pendingIndex;
        if (i2 >= 0) {
            flushCount();
            OpBuffer buffer = this.output.buffer;
            buffer.push(RemoveOp.INSTANCE);
            int i3 = buffer.intArgTop - buffer.ops[buffer.opCount - 1].intCount;
            int[] iArr = buffer.intArgs;
            iArr[i3] = i2;
            iArr[i3 + 1] = i;
            this.pendingIndex = -1;
        } else {
            int i4 = this.pendingB;
            int i5 = this.pendingA;
            flushCount();
            OpBuffer buffer2 = this.output.buffer;
            buffer2.push(MoveOp.INSTANCE);
            int i6 = buffer2.intArgTop - buffer2.ops[buffer2.opCount - 1].intCount;
            int[] iArr2 = buffer2.intArgs;
            iArr2[i6 + 1] = i4;
            iArr2[i6] = i5;
            iArr2[i6 + 2] = i;
            this.pendingA = -1;
            this.pendingB = -1;
        }
        this.pendingLength = 0;
    }
}
