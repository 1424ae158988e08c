package peltera.storage;

import java.util.List;

public class FolderUtils {

    /**
     * The node of that name, or null when there is none.
     */
    public static INode find(List<? extends INode> nodes, String name) {
        for (INode node : nodes) {
            // Exact, case-sensitive match; the first node of that name wins.
            if (node.getName().equals(name)) {
                return node;
            }
        }
        return null;
    }
}
