/*
 * Runs the storage API end to end on the local disk: it opens the file system storage for the
 * current user, makes sure a folder under the temp directory exists, writes two text files into
 * it, lists them and prints one back.
 */
package peltera.storage.example;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

import peltera.storage.FileSystemStorage;
import peltera.storage.FolderUtils;
import peltera.storage.IFile;
import peltera.storage.IFolder;
import peltera.storage.INode;
import peltera.storage.IStorage;
import peltera.storage.PathKey;
import peltera.storage.StorageKey;
import peltera.storage.StorageUtils;
import peltera.storage.User;

/**
 * Writes two files into a folder under the temp folder, lists the folder and reads a file back.
 */
public class Example {

    public static void main(String[] args) throws IOException {
        IStorage storage = new FileSystemStorage(new StorageKey("FS", new User(System.getProperty("user.name"))));

        // The temp path is split into components, root first, so the walk can start from a root
        // folder.
        PathKey path = PathKey.create(System.getProperty("java.io.tmpdir")).child("peltera-storage-example");
        IFolder folder = new StorageUtils(storage).getOrCreateFolder(path);
        System.out.println("folder " + path.getNativePath());

        write(folder, "hello.txt", "Hello from peltera.storage");
        write(folder, "notes.txt", "Two files, one folder.");

        System.out.println("listing:");
        for (INode node : folder.getContents()) {
            System.out.println("  " + (node instanceof IFolder ? "folder " : "file ") + node.getName());
        }

        // find gives null for a missing name; here the file was just written, so it is found.
        IFile hello = (IFile) FolderUtils.find(folder.getContents(), "hello.txt");
        try (InputStream data = hello.getData()) {
            System.out.println("read hello.txt: " + IOUtils.toString(data, StandardCharsets.UTF_8));
        }
    }

    private static void write(IFolder folder, String name, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The lambda returns a fresh stream over the same bytes each time it is called.
        IFile file = folder.createFile(name, () -> new ByteArrayInputStream(bytes), bytes.length);
        System.out.println("wrote " + file.getName() + ", " + bytes.length + " bytes, version " + file.getVersion());
    }
}
