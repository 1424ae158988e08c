/*
 * Defines a reusable suite of file checks that any storage backend runs by subclassing and
 * supplying a storage and a home folder, which setUp fetches before every test. Each test creates
 * a file with a random name under home or under a fresh subfolder. The content comes from a
 * provider whose stream is opened once to measure the size and again for the upload. The tests
 * then check reading, saving, deleting, version strings and keys. Versions are compared between
 * the handle returned by create or save and a second handle found by listing the parent folder.
 */
package peltera.storage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import junit.framework.TestCase;

public abstract class FileTest extends TestCase {

    /**
     * Set by createStorage in setUp; the tests in this class reach the backend only through home.
     */
    protected IStorage storage;
    /**
     * Parent of every file and folder these tests create; the subclass decides where it lives.
     */
    protected IFolder home;

    public abstract IStorage createStorage();

    public abstract IFolder getTestsHome();

    @Override
    public void setUp() throws Exception {
        // createStorage runs before getTestsHome on every test, so a subclass can read the storage
        // field when building home.
        storage = createStorage();
        home = getTestsHome();
    }

    public void testGetData() throws StorageException, IOException {

        InputStreamProvider content = Utils.generateRandomData();
        // getData opens a new stream on each call, so measuring the size here does not consume the
        // stream that createFile reads.
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));
        InputStream data = file.getData();
        // Only requires that a stream comes back; the content itself is compared in
        // FolderTest.testCreateFile.
        assertNotNull(data);
        data.close();
        file.delete();
    }

    public void testSaveFile() throws StorageException {

        InputStreamProvider content = Utils.generateRandomData();
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));

        InputStreamProvider data = Utils.generateRandomData();
        // Overwrites the file with a second random value; afterwards the only requirement is that
        // the file still exists.
        file.save(data, Utils.getSize(data.getData()));

        assertNotNull(file);
        assertTrue(file.exists());
        file.delete();
    }


    public void testDelete() throws StorageException {

        InputStreamProvider content = Utils.generateRandomData();
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));
        file.delete();
        // exists is asked on the same handle that was deleted, so that handle must report false
        // afterwards.
        assertFalse(file.exists());
    }

    public void testVersionNotChanged() throws StorageException, InterruptedException {

        IFolder folder = home.createFolder(Utils.generateRandomName());

        String name = Utils.generateRandomName();
        InputStreamProvider data = Utils.generateRandomData();
        IFile fileCreated = folder.createFile(name, data, Utils.getSize(data.getData()));

        // Version taken from the handle returned by create, before the folder is listed again.
        String versionOnNode = fileCreated.getVersion();

        List<INode> nodes = folder.getContents();
        // A second handle for the same file, found by listing the folder and matching the name;
        // the cast assumes the match is a file.
        IFile fileFromModel = (IFile) FolderUtils.find(nodes, name);
        String versionOnModel = fileFromModel.getVersion();

        assertEquals("Version file shouldn't change without changes in file", versionOnNode, versionOnModel);
    }

    public void testVersionChangedAfterSave() throws StorageException, InterruptedException {

        IFolder folder = home.createFolder(Utils.generateRandomName());

        String name = Utils.generateRandomName();
        InputStreamProvider data = Utils.generateRandomData();
        IFile fileCreated = folder.createFile(name, data, Utils.getSize(data.getData()));

        String versionOnCreatedFile = fileCreated.getVersion();
        data = Utils.generateRandomData();
        // New random content, so the saved bytes differ from the created ones.
        fileCreated.save(data, Utils.getSize(data.getData()));
        String versionAfterSave = fileCreated.getVersion();

        List<INode> nodes = folder.getContents();
        IFile fileFromModel = (IFile) FolderUtils.find(nodes, name);
        String versionOnModel = fileFromModel.getVersion();

        // Both the handle found by listing and the handle that did the save must report a version
        // other than the one seen at create.
        assertFalse("Version should change after changes in file", versionOnModel.equals(versionOnCreatedFile));
        assertFalse("Version should change after changes in file", versionAfterSave.equals(versionOnCreatedFile));
    }

    public void testVersionOfDeleted() throws StorageException, InterruptedException {

        String name = Utils.generateRandomName();
        InputStreamProvider data = Utils.generateRandomData();
        IFile fileCreated = home.createFile(name, data, Utils.getSize(data.getData()));

        fileCreated.delete();

        // Version is read on the same handle after delete, and the test requires null there.
        String versionOnCreatedFile = fileCreated.getVersion();

        assertNull("Version of file should be null after delete", versionOnCreatedFile);
    }

    public void testGetFullName() throws StorageException {


        IFolder subfolder = home.createFolder(Utils.generateRandomName());
        InputStreamProvider data = Utils.generateRandomData();
        IFile newFile = subfolder.createFile(Utils.generateRandomName(), data, Utils.getSize(data.getData()));

        // Expected key is home's key with the subfolder name and then the file name appended, so
        // the file's key must reflect both levels of nesting.
        NodeKey expectedNodeKey = home.getKey().child(subfolder.getName()).child(newFile.getName());
        NodeKey actualNodeKey = newFile.getKey();

        assertEquals(expectedNodeKey, actualNodeKey);

    }

    public void testDeleteNotExisitng() throws InterruptedException {
        InputStreamProvider content = Utils.generateRandomData();
        IFile newFile = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));

        newFile.delete();

        try {
            // The first delete already removed the file; if this second one returns normally, fail
            // marks the test as failed.
            newFile.delete();
            fail("Delete not existing file should throw exception");
        }
        catch (StorageException ignore) {
        }
    }


    /**
     * Up to three delete attempts are made, a second apart, so a backend that is briefly not ready
     * after create still passes; any Throwable counts as a failed attempt.
     */
    public void testDeleteRightAfterCreate() throws InterruptedException {
        InputStreamProvider content = Utils.generateRandomData();
        IFile newFile = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));

        int attemptsCount = 3;

        long startTime = System.currentTimeMillis();
        boolean success = false;
        for (int i = 0; i < attemptsCount; i ++) {
            try {
                newFile.delete();
                success = true;
                break;
            }
            catch (Throwable ignore) {
                Thread.sleep(1000);
            }
        }
        // Elapsed time covers the delete attempts and the pauses after them, and appears in the
        // failure message.
        long deltaTime = System.currentTimeMillis() - startTime;
        assertTrue(String.format("Wasn't able to delete files in %s attempts and %s milliseconds", attemptsCount, deltaTime), success);
    }

}
