package database;

/**
 * Where a value sits in the stored tree: its key.
 */
public class NodeReference {
    public final String key;

    public NodeReference(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
