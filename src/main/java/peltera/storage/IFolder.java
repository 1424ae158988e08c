/*
 * Folder side of a storage: makes child folders and files, and lists child folders alone or all
 * children.
 */
package peltera.storage;

import java.util.List;

public interface IFolder extends INode {

    IFolder createFolder(String name) throws StorageException;

    IFile createFile(String name, InputStreamProvider data, long size) throws StorageException;

    List<IFolder> getFolders() throws StorageException;

    /**
     * Folders and files together.
     */
    List<INode> getContents() throws StorageException;
}
