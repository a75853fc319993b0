package unnamed;

/** The owner of a TaggedEntry's requests. */
public interface RequestOwner {}
