package unnamed;

/** A request pending on a TaggedEntry. */
public interface Request {}
