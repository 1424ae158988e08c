package peltera.storage;

/**
 * A storage that needs its user to sign in; implemented by the backends that callers bring.
 */
public interface ISecured {

    /**
     * A failure comes out as unchecked StorageException, like other storage operations.
     */
    void authenticate(String password) throws StorageException;

    boolean authenticated();
}
