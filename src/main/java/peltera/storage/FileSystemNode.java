package peltera.storage;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * What a folder and a file of the file system storage share: the key, and the file it names.
 */
public abstract class FileSystemNode implements INode {

    protected final NodeKey key;

    protected FileSystemNode(NodeKey key) {
        this.key = key;
    }

    protected File file() {
        return new File(key.getPathKey().getNativePath());
    }

    @Override
    public String getName() {
        // A root's name is its first component, "" for "/", which lookups by name rely on.
        return PathUtils.shortName(key.getPathKey());
    }

    @Override
    public NodeKey getKey() {
        return key;
    }

    /**
     * Removes the node with all it holds; a node that is already gone throws.
     */
    @Override
    public void delete() {
        try {
            FileUtils.forceDelete(file());
        } catch (IOException e) {
            throw new StorageException("Can't delete " + file(), e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Same class and same key: a folder and a file of one path never match.
        return o != null && o.getClass() == getClass() && key.equals(((FileSystemNode) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
