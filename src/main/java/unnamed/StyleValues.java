package unnamed;

/**
 * The values of a style's 61 properties, as style animations blend them: setFlags marks which of
 * the properties 0 to 49 are set, objectFlags which of 50 to 60 hold an object. Scalars and
 * packed values live in plain fields; properties 50, 51, 52 and 57 hold either a packed value or
 * an object form (a ValueSource); the choices are taken whole from one side.
 */
public final class StyleValues {
    /** Which of the properties 0 to 49 are set (bit n for property n). */
    public long setFlags;

    /** Which of the properties 50 to 60 hold an object (bit n for property 50 + n). */
    public int objectFlags;

    public float scalar0;
    public float scalar1;
    public float scalar2;
    public float scalar3;
    public float scalar8;

    /** Values where NaN means unset. */
    public float optional4 = Float.NaN;
    /**
     * Test for unset with Float.isNaN; NaN == NaN is false, so comparing with == never matches.
     */
    public float optional5 = Float.NaN;
    public float optional6 = Float.NaN;
    public float optional7 = Float.NaN;
    public float optional9 = Float.NaN;
    public float optional10 = Float.NaN;
    public float optional11 = Float.NaN;
    public float optional12 = Float.NaN;
    public float optional13 = Float.NaN;
    public float optional14 = Float.NaN;
    public float optional15 = Float.NaN;
    public float optional16 = Float.NaN;
    public float optional17 = Float.NaN;
    public float optional18 = Float.NaN;
    public float optional19 = Float.NaN;
    public float optional20 = Float.NaN;

    public float floatValue21;
    public float floatValue22;
    public float floatValue23;
    public float floatValue24;
    public float floatValue25;
    public float floatValue26;
    public float floatValue27;
    public float floatValue28;
    public float floatValue29;
    public float floatValue30;
    public float floatValue32;

    public boolean toggle31;

    /** Packed values (colours, offsets) of properties 50, 51, 52 and 57, and their object forms. */
    public long packed50;
    public ValueSource packedObject50;
    public long packed51;
    public ValueSource packedObject51;
    public long packed52;
    public ValueSource packedObject52;
    public long packed57;
    public ValueSource packedObject57;

    public BlendValue blend53;
    public ShapeSpec shape54;
    public Object items55;
    public Object items56;
    public DiscreteValue choice59;
    public TextIndentValue textIndent;

    public float choice43;
    public long choice46;
    public long choice47;
    public long choice48;

    /**
     * Private so every write goes through a setter that also marks the property in setFlags.
     */
    private Object choice38;
    private Object choice39;
    private Object choice40;
    private Object choice41;
    private Object choice42;
    private Object choice44;
    private Object choice45;

    /** Sets property 50 to a packed value, dropping its object form. */
    public void setPacked50(long value) {
        // The packed value and the object form exclude each other: clearing the objectFlags bit
        // and the object keeps a stale object from counting.
        setFlags |= 0x800000000L;
        objectFlags &= ~1;
        packed50 = value;
        packedObject50 = null;
    }

    /** Sets property 51 to a packed value, dropping its object form. */
    public void setPacked51(long value) {
        // As for property 50, with objectFlags bit 1.
        setFlags |= 0x400000000L;
        objectFlags &= ~2;
        packed51 = value;
        packedObject51 = null;
    }

    /** Sets the object form of property 50 (null clears it). */
    public void setPackedObject50(ValueSource value) {
        // packed50 is left as it is; the objectFlags bit alone tells which form holds.
        objectFlags = value != null ? (objectFlags | 1) : (objectFlags & ~1);
        packedObject50 = value;
    }

    /** Sets the object form of property 51 (null clears it). */
    public void setPackedObject51(ValueSource value) {
        objectFlags = value != null ? (objectFlags | 2) : (objectFlags & ~2);
        packedObject51 = value;
    }

    /** Sets the object form of property 52 (null clears it). */
    public void setPackedObject52(ValueSource value) {
        // Bit 2, since property 52 is 50 + 2.
        objectFlags = value != null ? (objectFlags | 4) : (objectFlags & ~4);
        packedObject52 = value;
    }

    /** Sets the object form of property 57 (null clears it). */
    public void setPackedObject57(ValueSource value) {
        // Bit 7, since property 57 is 50 + 7.
        objectFlags = value != null ? (objectFlags | 128) : (objectFlags & ~128);
        packedObject57 = value;
    }

    public Object getChoice38() {
        return choice38;
    }

    /** Sets property 38 and marks it set. */
    public void setChoice38(Object value) {
        // 1L, not 1: an int shifted by 38 would wrap to bit 6.
        setFlags |= 1L << 38;
        choice38 = value;
    }

    public Object getChoice39() {
        return choice39;
    }

    /** Sets property 39 and marks it set. */
    public void setChoice39(Object value) {
        setFlags |= 1L << 39;
        choice39 = value;
    }

    public Object getChoice40() {
        return choice40;
    }

    /** Sets property 40 and marks it set. */
    public void setChoice40(Object value) {
        setFlags |= 1L << 40;
        choice40 = value;
    }

    public Object getChoice41() {
        return choice41;
    }

    /** Sets property 41 and marks it set. */
    public void setChoice41(Object value) {
        setFlags |= 1L << 41;
        choice41 = value;
    }

    public Object getChoice42() {
        return choice42;
    }

    /** Sets property 42 and marks it set. */
    public void setChoice42(Object value) {
        setFlags |= 1L << 42;
        choice42 = value;
    }

    public Object getChoice44() {
        return choice44;
    }

    /** Sets property 44 and marks it set. */
    public void setChoice44(Object value) {
        setFlags |= 1L << 44;
        choice44 = value;
    }

    public Object getChoice45() {
        return choice45;
    }

    /** Sets property 45 and marks it set. */
    public void setChoice45(Object value) {
        setFlags |= 1L << 45;
        choice45 = value;
    }
}
