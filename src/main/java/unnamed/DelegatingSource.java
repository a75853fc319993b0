/*
 * Holds a SourceDelegate as a SourceContract without adding behaviour.
 */
package unnamed;

public final class DelegatingSource implements SourceContract {
    public final SourceDelegate source;

    public DelegatingSource(SourceDelegate source) {
        super();
        this.source = source;
    }
}
