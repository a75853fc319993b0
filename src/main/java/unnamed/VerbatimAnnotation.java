/*
 * Text annotation holding one verbatim string; two annotations are equal exactly when their
 * strings are equal, and the hash is the string's hash.
 */
package unnamed;

public final class VerbatimAnnotation implements TextAnnotation {
    public final String verbatim;

    public VerbatimAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof VerbatimAnnotation) {
            String otherVerbatim = ((VerbatimAnnotation) other).verbatim;
            if (this.verbatim.equals(otherVerbatim)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as VerbatimTtsAnnotation rather than with the class name; verbatim must be
        // non-null for equals and hashCode.
        return HashUtil.concat3("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
    }
}
