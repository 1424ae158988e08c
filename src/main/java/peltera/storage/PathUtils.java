package peltera.storage;

import java.util.List;

public class PathUtils {

    /**
     * The last component, or "" when there is none.
     */
    public static String shortName(PathKey path) {
        List<String> components = path.getPathComponents();
        // Gives "" both for the empty key and for the root "/".
        return components.isEmpty() ? "" : components.get(components.size() - 1);
    }
}
