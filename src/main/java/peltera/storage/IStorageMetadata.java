package peltera.storage;

/**
 * Describes a kind of storage; implemented by the backends that callers bring.
 */
public interface IStorageMetadata {

    /**
     * Names the kind of storage, not one instance of it.
     */
    String getName();
}
