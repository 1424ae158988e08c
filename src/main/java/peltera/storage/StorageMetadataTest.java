/*
 * Requires the metadata that a subclass creates to report a name that is neither null nor empty.
 */
package peltera.storage;

import junit.framework.TestCase;

public abstract class StorageMetadataTest extends TestCase {

    public abstract IStorageMetadata createMetadata();

    public void testGetName() {
        IStorageMetadata metadata = createMetadata();
        String name = metadata.getName();
        assertNotNull(name);
        assertFalse(name.isEmpty());
    }
}
