/*
 * Supplies the random names and content used by the storage test suites, plus helpers that read a
 * stream fully to get its bytes or its length. Each content provider fixes one random UUID and
 * returns a new stream over its text on every getData call. A test can therefore measure the size
 * from one stream and upload from another with identical bytes.
 */
package peltera.storage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class Utils {

    public static String generateRandomName() {
        // Names are test_ followed by the UUID text, so repeated runs do not collide in practice.
        return "test_" + UUID.randomUUID();
    }

    public static InputStreamProvider generateRandomData() {

        final UUID uuid = UUID.randomUUID();
        return new InputStreamProvider() {
            @Override
            public InputStream getData() throws StorageException {
                return new ByteArrayInputStream(uuid.toString().getBytes());
            }
        };
    }

    /**
     * Reset rewinds the stream after reading, where the stream supports it; a read error throws
     * StorageException.
     */
    public static byte[] getByteArray(InputStream stream) {
        try {
            byte[] data = IOUtils.toByteArray(stream);
            if (stream.markSupported()) {
                stream.reset();
            }
            return data;
        } catch (IOException e) {
            throw new StorageException("Can't read the stream", e);
        }
    }

    /**
     * A read error throws StorageException, as in getByteArray.
     */
    public static long getSize(InputStream stream) {
        return getByteArray(stream).length;
    }

    public static InputStreamProvider getTestDataForUpload() {

        final UUID uuid = UUID.randomUUID();

        return new InputStreamProvider() {
            @Override
            public InputStream getData() throws StorageException {
                // Gives the same bytes as generateRandomData, since String.getBytes with no
                // argument also uses the default charset.
                return new ByteArrayInputStream(uuid.toString().getBytes(Charset.defaultCharset()));
            }
        };
    }

}
