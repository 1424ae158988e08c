/*
 * Checks that authentication state belongs to one secured storage instance. A subclass builds
 * instances from a storage key (a storage name plus a user) and supplies valid credentials.
 */
package peltera.storage;

import junit.framework.TestCase;

public abstract class SecuredTest extends TestCase {

    public abstract ISecured createStorage(StorageKey key);

    public abstract String getGoodLogin();

    public abstract String getGoodPassword();

    public void testSeparateAuthenticatedStorages() throws Exception {

        ISecured googleDocs = createStorage(new StorageKey("Google Docs", new User(getGoodLogin())));

        ISecured fileStorage = createStorage(new StorageKey("FS1", new User("user2")));


        // Only the first storage gets a password; the second, with a different name and user, must
        // stay unauthenticated.
        googleDocs.authenticate(getGoodPassword());

        assertTrue(googleDocs.authenticated());

        assertFalse("one unauthenticated storage instance affected by another storage authentication", fileStorage.authenticated());
    }
}
