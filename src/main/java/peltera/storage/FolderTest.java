/*
 * Defines a reusable suite of folder checks for any storage backend: a subclass supplies the
 * storage and the home folder, both fetched in setUp before every test. Tests create randomly
 * named folders and files under home. They then check them through listings (getFolders,
 * getContents) matched by name with FolderUtils.find, through node keys, and through StorageUtils
 * path lookups on the same storage. Most tests delete what they create at the end.
 */
package peltera.storage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

import org.apache.commons.io.IOUtils;

public abstract class FolderTest extends TestCase {

    protected IStorage storage;
    protected IFolder home;

    public abstract IStorage createStorage();

    public abstract IFolder getTestsHome();

    @Override
    public void setUp() throws Exception {
        storage = createStorage();
        home = getTestsHome();
    }


    public void testGetFolders()  {

        String folder = Utils.generateRandomName();

        IFolder createdFolder = home.createFolder(folder);

        List<IFolder> folders = home.getFolders();

        assertNotNull(FolderUtils.find(folders, folder));

        createdFolder.delete();
    }

    /**
     * Has no test prefix, so JUnit 3 runs it only when testGetOrCreate calls it with home as the
     * root.
     */
    public void getOrCreate(IFolder root) {

        NodeKey home = root.getKey();
        // Three nested random names below the root, none of which exists yet, e.g.
        // root/test_a/test_b/test_c.
        NodeKey level1 = home.child(Utils.generateRandomName());
        NodeKey level2 = level1.child(Utils.generateRandomName());
        NodeKey level3 = level2.child(Utils.generateRandomName());

        // Only the deepest path is requested here; the later lookups and deletes of level2 and
        // level1 succeed only if getOrCreateFolder also created the missing parents.
        IFolder level3Folder = new StorageUtils(storage).getOrCreateFolder(level3.getPathKey());
        assertNotNull(level3Folder);

        StorageUtils storageUtils = new StorageUtils(storage);

        IFolder folderLevel3 = storageUtils.getFolder(level3.getPathKey());
        assertNotNull(folderLevel3);

        // The root itself must also be reachable through its own path key.
        IFolder homeFolder = storageUtils.getFolder(root.getKey().getPathKey());
        assertNotNull(homeFolder);

        // Deleted deepest first, each parent being found again by its path before it is deleted.
        level3Folder.delete();
        storageUtils.getFolder(level2.getPathKey()).delete();
        storageUtils.getFolder(level1.getPathKey()).delete();
    }

    public void testGetOrCreate()  {
        getOrCreate(home);
    }

    public void testSimpleCreateFile() throws StorageException {

        InputStreamProvider content = Utils.generateRandomData();
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));

        assertNotNull(file);
        assertTrue(file.exists());
        file.delete();
    }

    public void testCreateFile() throws StorageException, IOException {

        String folderName = Utils.generateRandomName();
        IFolder folder = home.createFolder(folderName);

        String name = Utils.generateRandomName();
        InputStreamProvider content = Utils.generateRandomData();
        // These bytes serve as the expected content for both handles checked below; createFile
        // still gets a fresh stream from the provider.
        byte[] contentBytes = Utils.getByteArray(content.getData());
        IFile file1 = folder.createFile(name, content, contentBytes.length);
        assertNotNull("creating a node", file1);

        // Listing the folder gives a second, independently obtained handle whose name and bytes
        // must match as well.
        List<INode> nodes = folder.getContents();
        INode fileOrFolder = FolderUtils.find(nodes, name);
        assertNotNull("finding created node", fileOrFolder);
        assertTrue("found node is node", fileOrFolder instanceof IFile);
        IFile file2 = (IFile) fileOrFolder;


        InputStream stream = file1.getData();
        assertEquals("returned node name", name, file1.getName());
        byte[] bytes = IOUtils.toByteArray(stream);
        // The message prints both byte arrays as text, which is readable because the data is UUID
        // characters.
        assertTrue("returned node bytes, expected: " + new String(contentBytes) + ", actual: " + new String(bytes), Arrays.equals(bytes, contentBytes));
        stream.close();

        stream = file2.getData();
        assertEquals("found node name", name, file2.getName());
        assertTrue("found node bytes", Arrays.equals(IOUtils.toByteArray(stream), contentBytes));
        stream.close();

        file1.delete();
        folder.delete();
    }

    public void test2DeleteCalls()  {

        IFolder testFolder = home.createFolder(Utils.generateRandomName());
        testFolder.delete();

        testFolder = home.createFolder(Utils.generateRandomName());
        testFolder.delete();

        // After two create and delete cycles in a row, listing home must still return a list.
        List<IFolder> children = home.getFolders();

        assertNotNull(children);

    }

    public void testEquals()  {

        IFolder testFolder1 = home.createFolder(Utils.generateRandomName());

        List<IFolder> children = home.getFolders();
        // A handle found by name in a listing must equal the created folder, while an unrelated
        // object must not.
        IFolder testFolder2 = (IFolder) FolderUtils.find(children, testFolder1.getName());

        assertTrue(testFolder1.equals(testFolder2));
        assertFalse(testFolder1.equals(new Object()));

    }

    public void testDelete() {

        String testFolderName = Utils.generateRandomName();

        IFolder testFolder = home.createFolder(testFolderName);
        testFolder.delete();

        List<IFolder> children = home.getFolders();
        IFolder child = (IFolder) FolderUtils.find(children, testFolderName);

        assertNull(child);
    }

    public void testDeleteNonEmpty() {

        String testFolderName = Utils.generateRandomName();

        IFolder testFolder = home.createFolder(testFolderName);
        // The child folder makes testFolder non-empty; delete must still remove it, so it can no
        // longer be found by name.
        testFolder.createFolder("subfolder");

        testFolder.delete();

        IFolder actual = (IFolder) FolderUtils.find(home.getFolders(), testFolderName);
        assertNull(actual);
    }

    public void testAddFolderAndGetFolders() {

        String testFolderName = Utils.generateRandomName();

        IFolder testFolder = home.createFolder(testFolderName);
        assertNotNull(testFolder);

        List<IFolder> children = home.getFolders();
        IFolder child = (IFolder) FolderUtils.find(children, testFolderName);

        assertNotNull(child);
        testFolder.delete();
    }

    public void testGetMoreThen100Folders() {

        IFolder parent = home.createFolder(Utils.generateRandomName());

        IFolder testFolder = null;

        // Creates 102 children, more than 100, so a listing that stops at 100 entries fails the
        // exact count check; testFolder keeps the last one created.
        for (int i = 0; i < 102; i++) {
            testFolder = parent.createFolder(Utils.generateRandomName());
        }

        assertNotNull(testFolder);

        List<IFolder> folders = parent.getFolders();

        assertEquals(102, folders.size());

        // Only the parent is deleted; its children go with it only if delete removes non-empty
        // folders, which testDeleteNonEmpty checks.
        parent.delete();
    }

    public void testGetContents() {

        // home may be empty, so only a non-null list is required.
        List<INode> contents = home.getContents();
        assertNotNull(contents);
    }

    public void testGetFullName() throws StorageException {

        IFolder subfolder = home.createFolder(Utils.generateRandomName());
        IFolder subsubfolder = subfolder.createFolder(Utils.generateRandomName());

        // Expected key is home's key with both folder names appended in order.
        NodeKey expectedNodeKey = home.getKey().child(subfolder.getName()).child(subsubfolder.getName());
        NodeKey actualNodeKey = subsubfolder.getKey();

        assertEquals(expectedNodeKey, actualNodeKey);

        subsubfolder.delete();
        subfolder.delete();
    }


    public void testDeleteNotExisitng()  throws InterruptedException {

        IFolder parent = home.createFolder(Utils.generateRandomName());
        IFolder subfolder = parent.createFolder(Utils.generateRandomName());

        subfolder.delete();

        try {
            // The folder is already gone; if this second delete returns normally, fail marks the
            // test as failed.
            subfolder.delete();
            fail("Delete not existing folder should throw exception");
        }
        catch (StorageException ignore) {
        }
    }

}
