package unnamed;

/** How a repeating animation starts its next round: from the start again, or back the way it came. */
public enum RepeatMode {
    Restart,
    /**
     * The next round plays backwards from where the last one ended.
     */
    Reverse
}
