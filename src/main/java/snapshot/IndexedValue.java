package snapshot;

/**
 * A stored value wrapped with its index.
 */
public class IndexedValue {
    public final Node node;

    public IndexedValue(Node node) {
        this.node = node;
    }

    /** A stored value. */
    public interface Node {
        Object getValue(boolean useExportFormat);
    }
}
