package peltera.storage;

import java.io.InputStream;

public interface IFile extends INode {

    /**
     * The caller owns the returned stream and must close it.
     */
    InputStream getData() throws StorageException;

    /**
     * Replaces the file's data.
     */
    void save(InputStreamProvider data, long size) throws StorageException;

    boolean exists() throws StorageException;

    /**
     * Stays the same while the data is unchanged; null once the file is gone.
     */
    String getVersion() throws StorageException;
}
