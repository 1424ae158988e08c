package peltera.storage;

/**
 * Runs the folder kit against the local file system, under the temp folder.
 */
public class FileSystemFolderTest extends FolderTest {

    static IStorage createFileSystemStorage() {
        return new FileSystemStorage(new StorageKey("FS", new User(System.getProperty("user.name"))));
    }

    static IFolder getTestsHome(IStorage storage) {
        // A trailing separator in java.io.tmpdir adds no empty component.
        PathKey tmp = PathKey.create(System.getProperty("java.io.tmpdir"));
        // Creates the missing levels below the root; a later run finds the folder left before.
        return new StorageUtils(storage).getOrCreateFolder(tmp.child("peltera-storage-tests"));
    }

    @Override
    public IStorage createStorage() {
        return createFileSystemStorage();
    }

    @Override
    public IFolder getTestsHome() {
        return getTestsHome(storage);
    }

    /**
     * getFolder gives null for a path with a missing level; only getOrCreateFolder creates.
     */
    public void testGetFolderOfMissingPath() {
        // Two levels deep with the first one missing, so the walk stops early.
        PathKey path = home.getKey().child(Utils.generateRandomName()).child("sub").getPathKey();

        assertNull(new StorageUtils(storage).getFolder(path));
    }
}
