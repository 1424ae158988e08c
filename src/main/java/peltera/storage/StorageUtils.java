package peltera.storage;

import java.util.List;

/**
 * Finds folders of a storage by path, walking down from the root that the first component names.
 */
public class StorageUtils {

    private final IStorage storage;

    public StorageUtils(IStorage storage) {
        this.storage = storage;
    }

    /**
     * The folder at that path, or null when a level of it is missing.
     */
    public IFolder getFolder(PathKey path) throws StorageException {
        return walk(path, false);
    }

    /**
     * The folder at that path, creating every missing level below the root.
     */
    public IFolder getOrCreateFolder(PathKey path) throws StorageException {
        return walk(path, true);
    }

    private IFolder walk(PathKey path, boolean create) {
        List<String> components = path.getPathComponents();
        IFolder folder = null;
        // An empty path never enters the loop and so gives null.
        for (int i = 0; i < components.size(); i++) {
            String name = components.get(i);
            // The first component is looked up among the roots, the rest among the current
            // folder's subfolders.
            IFolder child = (IFolder) FolderUtils.find(i == 0 ? storage.getRoots() : folder.getFolders(), name);
            // Roots are never created: a missing root gives null even when creating.
            if (child == null && create && folder != null) {
                child = folder.createFolder(name);
            }
            if (child == null) {
                return null;
            }
            folder = child;
        }
        return folder;
    }
}
