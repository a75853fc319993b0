package unnamed;

/**
 * A modifier node that leaves data for the parent's measure policy (a weight, an alignment...);
 * the chain's nodes modify the data from the innermost to the outermost.
 */
public interface ParentDataNode {
    /**
     * Returns the data handed on to the next node outward.
     */
    Object modifyParentData(ScopeBase density, Object parentData);
}
