/*
 * Checks, for a storage that a subclass creates in setUp, that it lists at least one root folder.
 * Each root's name must be one path component without slashes.
 */
package peltera.storage;

import java.util.List;

import junit.framework.TestCase;

public abstract class StorageTest extends TestCase {

    protected IStorage storage;
    protected IFolder home;

    public abstract IStorage createStorage();

    @Override
    public void setUp() throws Exception {
        storage = createStorage();
    }


    public void testGetRoots()  {


        List<IFolder> roots = storage.getRoots();
        assertNotNull(roots);
        assertTrue(roots.size() > 0);

    }

    public void testRootNames()  {

        List<IFolder> roots = storage.getRoots();

        for (IFolder root : roots) {
            String name = root.getName();
            assertFalse(name.contains("\\"));
            assertFalse(name.contains("/"));
            // A root's name must equal the first component of its own path key, e.g. a root named
            // c: has a key starting with c:.
            assertEquals(root.getKey().getPathKey().getPathComponents().get(0), name);
        }

    }
}
