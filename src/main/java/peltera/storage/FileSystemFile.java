/*
 * Keeps a file node's data in the local file at its key's native path: read as a stream, replaced
 * whole on save, versioned by a SHA-1 digest of its bytes, with each I/O failure rethrown as
 * StorageException.
 */
package peltera.storage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.io.IOUtils;

public class FileSystemFile extends FileSystemNode implements IFile {

    public FileSystemFile(NodeKey key) {
        super(key);
    }

    @Override
    public InputStream getData() {
        try {
            // The caller must close the stream; a missing file makes FileInputStream throw, which
            // becomes StorageException.
            return new FileInputStream(file());
        } catch (IOException e) {
            throw new StorageException("Can't read " + file(), e);
        }
    }

    @Override
    public void save(InputStreamProvider data, long size) {
        try (InputStream in = data.getData()) {
            // REPLACE_EXISTING overwrites earlier data instead of failing.
            Files.copy(in, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new StorageException("Can't write " + file(), e);
        }
    }

    @Override
    public boolean exists() {
        return file().isFile();
    }

    /**
     * A digest of the data, since a save may follow the last one within the same millisecond.
     */
    @Override
    public String getVersion() {
        if (!exists()) {
            return null;
        }
        // Reading all bytes through the digest gives equal versions for equal data; the hex text
        // omits leading zeros.
        try (DigestInputStream in = new DigestInputStream(getData(), MessageDigest.getInstance("SHA-1"))) {
            IOUtils.consume(in);
            return new BigInteger(1, in.getMessageDigest().digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new StorageException("Can't read " + file(), e);
        }
    }
}
