package unnamed;

import android.os.Parcel;

/**
 * Writes the fields of a text style into a Parcel (f) for the clipboard's span annotations: i a
 * tag or other byte, j a float, k a text unit (a unit byte, 0 unspecified, 1 sp, 2 em, then the
 * value when the unit is set).
 */
public final class SpanEncoder {
    /**
     * Must be set before any write; every method writes straight into it.
     */
    public Parcel f;

    public void i(byte value) {
        f.writeByte(value);
    }

    public void j(float value) {
        f.writeFloat(value);
    }

    public void k(long textUnit) {
        long unit = TextUnits.unitOf(textUnit);
        // Any unit other than sp or em writes 0 and no value.
        byte kind = unit == TextUnits.UNIT_SP ? (byte) 1 : unit == TextUnits.UNIT_EM ? (byte) 2 : (byte) 0;
        i(kind);
        // A reader takes the float only after a non-zero unit byte: 12 sp writes byte 1, then 12f.
        if (kind != 0) {
            j(TextUnits.valueOf(textUnit));
        }
    }
}
