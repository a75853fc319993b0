package unnamed;

/** A modifier node whose current value an observer reads (and is told of when the reads change). */
public interface StateNode {
    /**
     * The observer tracks the reads made here, so this should read every input the value depends
     * on.
     */
    Object currentValue();
}
