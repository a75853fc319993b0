package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Small helpers that compiled code calls: the framework paint of a Paint2, Z ordering, hash steps, lists. */
public final class Helpers {
    private Helpers() {
    }

    public static Paint toFrameworkPaint(Paint2 paint) {
        // Returns the Paint2's own framework paint, not a copy. Changes to it change the Paint2.
        return paint.frameworkPaint;
    }

    /** Turns the canvas's Z ordering on or off, as a shadowed layer draws. */
    public static void setZEnabled(Canvas canvas, boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }

    /** One step of a data class's hashCode: the running hash plus the field's hash, times the multiplier. */
    public static int mixHash(int hash, int multiplier, long value) {
        // Long.hashCode folds the two 32-bit halves before the add. The multiply wraps on
        // overflow.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Restores the canvas saved before a transformed draw and puts the draw size back. */
    public static void restoreCanvas(CanvasState state, long size) {
        // restore pops only one save, so the caller must have made exactly one save for this draw.
        state.getCanvas().restore();
        state.setSize(size);
    }

    public static List listOf(Object[] elements) {
        // No elements gives the shared empty list. Otherwise the list is a read-only view over the
        // array itself, so later writes to the array show through.
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(java.util.Arrays.asList(elements));
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static ArrayList mutableListOf(Object[] elements) {
        // Sized to the element count. Elements are copied, so the list does not follow later array
        // writes.
        ArrayList list = new ArrayList(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    /** A new list to fill (kotlin's buildList: createListBuilder, then build). */
    public static BuiltList createListBuilder() {
        return new BuiltList();
    }

    /** Ends the building of list and returns it, read-only from now on. */
    public static BuiltList build(BuiltList list) {
        // After freeze the same list is read-only. Further adds belong before build.
        return list.freeze();
    }

    /** A Spacer with the modifier (the same as LayoutHelpers.spacer, under the name ControlScreenContent calls). */
    public static void spacer(Composer composer, Modifier modifier) {
        LayoutHelpers.spacer(composer, modifier);
    }
}
