package peltera.storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A path inside a storage as a list of components. The first component names the root: "c:", or
 * "" for the unnamed root "/". The key with no components stands for the disks, above all roots.
 */
public class PathKey {

    private final List<String> components;

    public PathKey(String... components) {
        // Copies the array, so later changes to the caller's array do not reach the key.
        this.components = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(components)));
    }

    /**
     * Both "/" and "\" separate components; a trailing separator adds none.
     */
    public static PathKey create(String path) {
        // Without this, "".split would give [""], the unnamed root, rather than the empty key.
        if (path.isEmpty()) {
            return new PathKey();
        }
        // Matches "/" or "\"; "/tmp/x" gives ["", "tmp", "x"] and "c:\Temp\" gives ["c:", "Temp"].
        String[] components = path.split("[/\\\\]");
        // separators alone, such as "/", leave only the unnamed root
        return components.length == 0 ? new PathKey("") : new PathKey(components);
    }

    public List<String> getPathComponents() {
        return components;
    }

    /**
     * The components joined with the platform's separator; a root ends with it, so that "/" and
     * "c:\" are the roots themselves.
     */
    public String getNativePath() {
        if (components.size() == 1) {
            return components.get(0) + File.separator;
        }
        // The leading "" of ["", "tmp"] yields "/tmp" on a "/" platform.
        return StringUtils.join(components, File.separator);
    }

    public PathKey child(String name) {
        List<String> path = new ArrayList<String>(components);
        path.add(name);
        return new PathKey(path.toArray(new String[path.size()]));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathKey && components.equals(((PathKey) o).components);
    }

    @Override
    public int hashCode() {
        return components.hashCode();
    }
}
