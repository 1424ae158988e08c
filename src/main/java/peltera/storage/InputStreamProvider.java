package peltera.storage;

import java.io.InputStream;

/**
 * Source of a file's data; each call returns a fresh stream over the same data.
 */
public interface InputStreamProvider {

    /**
     * The caller closes each stream; save closes it after copying.
     */
    InputStream getData() throws StorageException;
}
