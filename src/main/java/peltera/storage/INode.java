package peltera.storage;

/**
 * A folder or a file of a storage.
 */
public interface INode {

    /**
     * The last path component; "" for the unnamed root.
     */
    String getName();

    NodeKey getKey();

    void delete() throws StorageException;
}
