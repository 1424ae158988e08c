package peltera.storage;

/**
 * Unchecked failure of a storage operation, such as an I/O fault or a node that is gone.
 */
public class StorageException extends RuntimeException {

    /**
     * Unchecked, so the throws clauses on the interfaces are documentation only.
     */
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
