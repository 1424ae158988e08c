/*
 * Pairs a storage key with a path key so nodes of different storages stay distinct even at the
 * same path.
 */
package peltera.storage;

/**
 * The key of a node: its storage's key and its path in that storage.
 */
public class NodeKey {

    private final StorageKey storageKey;
    private final PathKey pathKey;

    public NodeKey(StorageKey storageKey, PathKey pathKey) {
        this.storageKey = storageKey;
        this.pathKey = pathKey;
    }

    public PathKey getPathKey() {
        return pathKey;
    }

    public NodeKey child(String name) {
        return new NodeKey(storageKey, pathKey.child(name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeKey && storageKey.equals(((NodeKey) o).storageKey) && pathKey.equals(((NodeKey) o).pathKey);
    }

    @Override
    public int hashCode() {
        // Combines both parts as 31 times the storage hash plus the path hash, matching equals,
        // which compares both.
        return 31 * storageKey.hashCode() + pathKey.hashCode();
    }
}
