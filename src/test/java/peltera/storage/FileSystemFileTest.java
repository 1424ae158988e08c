package peltera.storage;

/**
 * Runs the file kit against the local file system, under the temp folder.
 */
public class FileSystemFileTest extends FileTest {

    @Override
    public IStorage createStorage() {
        return FileSystemFolderTest.createFileSystemStorage();
    }

    @Override
    public IFolder getTestsHome() {
        return FileSystemFolderTest.getTestsHome(storage);
    }

    /**
     * An I/O fault, here reading a file that is gone, comes out as StorageException.
     */
    public void testGetDataOfDeleted() {
        InputStreamProvider content = Utils.generateRandomData();
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));
        file.delete();

        try {
            file.getData();
            fail("Reading a deleted file should throw exception");
        }
        catch (StorageException ignore) {
        }
    }
}
