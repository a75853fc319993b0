package unnamed;

/** The same index checks as ListIndices, for the views of a RequestQueue. */
public final class QueueIndices extends ListIndices {
    /**
     * No instances: the class only carries the checks it inherits from ListIndices.
     */
    private QueueIndices() {
    }
}
