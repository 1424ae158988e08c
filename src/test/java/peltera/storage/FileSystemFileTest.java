package peltera.storage;

import java.io.IOException;
import java.io.InputStream;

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
        // content.getData() is called here for the size and again by createFile, each giving a
        // fresh stream.
        InputStreamProvider content = Utils.generateRandomData();
        IFile file = home.createFile(Utils.generateRandomName(), content, Utils.getSize(content.getData()));
        file.delete();

        try {
            // The FileInputStream fails on the missing file, which getData wraps.
            file.getData();
            fail("Reading a deleted file should throw exception");
        }
        catch (StorageException ignore) {
        }
    }

    /**
     * The data read back has the size written; a file's stream has no mark to reset to.
     */
    public void testSizeOfDataReadBack() throws IOException {
        InputStreamProvider content = Utils.generateRandomData();
        long size = Utils.getSize(content.getData());
        IFile file = home.createFile(Utils.generateRandomName(), content, size);

        InputStream data = file.getData();
        assertEquals(size, Utils.getSize(data));
        // Closed before delete, since some platforms refuse to delete an open file.
        data.close();
        file.delete();
    }

    /**
     * The kit's delete right after create waits between attempts for a backend that refuses a
     * delete for a short moment after create.
     */
    public void testDeleteRightAfterCreateOnSlowBackend() throws InterruptedException {
        home = new FileSystemFolder(home.getKey()) {
            @Override
            public IFile createFile(String name, InputStreamProvider data, long size) {
                // Taken before the write, so the 100 ms window includes the time of saving.
                final long created = System.currentTimeMillis();
                // Rewraps the saved file's key so that delete can refuse during the first 100 ms.
                return new FileSystemFile(super.createFile(name, data, size).getKey()) {
                    @Override
                    public void delete() {
                        if (System.currentTimeMillis() - created < 100) {
                            throw new StorageException("Not ready yet");
                        }
                        super.delete();
                    }
                };
            }
        };
        testDeleteRightAfterCreate();
    }
}
