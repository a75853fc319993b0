package unnamed;

/** The role that a clickable gives its node's semantics (null for none). */
public final class RoleHolder {
    /**
     * Public and mutable; null leaves the node without a role.
     */
    public SemanticRole value;

    public RoleHolder(SemanticRole value) {
        this.value = value;
    }
}
