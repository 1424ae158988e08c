package peltera.storage;

import java.util.Objects;

/**
 * Names one storage instance: its name and the user it belongs to.
 */
public class StorageKey {

    private final String name;
    private final User user;

    public StorageKey(String name, User user) {
        this.name = name;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        // user may be null, as Objects.equals allows; name must not be.
        return o instanceof StorageKey && name.equals(((StorageKey) o).name) && Objects.equals(user, ((StorageKey) o).user);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return Objects.hash(name, user);
    }
}
