package unnamed;

/** A source that DelegatingSource stands for. */
public interface SourceContract {}
