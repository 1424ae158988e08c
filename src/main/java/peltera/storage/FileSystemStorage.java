package peltera.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local file system as a storage: its roots are the machine's, such as "c:", or "" for "/".
 */
public class FileSystemStorage implements IStorage {

    private final StorageKey key;

    public FileSystemStorage(StorageKey key) {
        this.key = key;
    }

    @Override
    public List<IFolder> getRoots() {
        List<IFolder> roots = new ArrayList<IFolder>();
        for (File root : File.listRoots()) {
            // A root's path "/" becomes the key [""], and "C:\" becomes ["C:"]; roots are listed
            // afresh on each call.
            roots.add(new FileSystemFolder(new NodeKey(key, PathKey.create(root.getPath()))));
        }
        return roots;
    }
}
