/*
 * Marker interface that adds no members to TaggedBase.
 */
package unnamed;

public interface Tagged extends TaggedBase {}
