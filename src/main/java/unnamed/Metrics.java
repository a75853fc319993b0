package unnamed;

/** The axis a scroll position is measured along. */
public enum Metrics {
}
