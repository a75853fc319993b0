package unnamed;

/** The source a DelegatingSource forwards to. */
public interface SourceDelegate {}
