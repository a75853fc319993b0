package unnamed;

/** A feature of a shape's outline (a corner or an edge), which a morph matches up by progress. */
public abstract class Feature {
}
