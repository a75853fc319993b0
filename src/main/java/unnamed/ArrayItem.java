package unnamed;

/** One entry of a style's list-valued properties (55 and 56), such as one of several shadows. */
public interface ArrayItem {
}
