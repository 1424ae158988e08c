/*
 * Maps a folder node to a local directory: children are found by listing it, each entry wrapped by
 * whether it is a directory, and new children are made under the key's child path.
 */
package peltera.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSystemFolder extends FileSystemNode implements IFolder {

    public FileSystemFolder(NodeKey key) {
        super(key);
    }

    @Override
    public IFolder createFolder(String name) {
        File folder = new File(file(), name);
        // mkdir fails, and so throws, when the name already exists or the parent is gone.
        if (!folder.mkdir()) {
            throw new StorageException("Can't create folder " + folder);
        }
        return new FileSystemFolder(key.child(name));
    }

    @Override
    public IFile createFile(String name, InputStreamProvider data, long size) {
        IFile file = new FileSystemFile(key.child(name));
        // A file of that name is overwritten, not refused.
        file.save(data, size);
        return file;
    }

    @Override
    public List<IFolder> getFolders() {
        List<IFolder> folders = new ArrayList<IFolder>();
        for (INode node : getContents()) {
            if (node instanceof IFolder) {
                folders.add((IFolder) node);
            }
        }
        return folders;
    }

    @Override
    public List<INode> getContents() {
        File[] files = file().listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            throw new StorageException("Can't list folder " + file());
        }
        List<INode> nodes = new ArrayList<INode>();
        for (File file : files) {
            NodeKey child = key.child(file.getName());
            nodes.add(file.isDirectory() ? new FileSystemFolder(child) : new FileSystemFile(child));
        }
        return nodes;
    }
}
