package unnamed;

/** The parent type of tagged values (Tagged adds nothing to it). */
public interface TaggedBase {}
