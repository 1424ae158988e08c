package peltera.storage;

import java.util.List;

/**
 * Entry point of a storage: everything is reached from its roots.
 */
public interface IStorage {

    /**
     * Each root's name is the first component of its path key.
     */
    List<IFolder> getRoots() throws StorageException;
}
