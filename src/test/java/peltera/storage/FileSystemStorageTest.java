package peltera.storage;

/**
 * Runs the storage kit against the local file system.
 */
public class FileSystemStorageTest extends StorageTest {

    @Override
    public IStorage createStorage() {
        // Shares the storage factory with the folder and file tests.
        return FileSystemFolderTest.createFileSystemStorage();
    }
}
