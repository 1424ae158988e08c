/*
 * Checks that PathUtils.shortName returns the last path component. It must return the empty string
 * both for a key with no components and for the unnamed root.
 */
package peltera.storage;

import static org.junit.Assert.assertEquals;

import junit.framework.Assert;

import org.junit.Test;

public class PathUtilsTest {
    @Test
    public void testDisksShortName(){
        PathKey pathKey = new PathKey();
        Assert.assertEquals("", PathUtils.shortName(pathKey));
    }

    @Test
    public void testNamedRootShortName(){
        PathKey pathKey = new PathKey("disk");
        assertEquals("disk", PathUtils.shortName(pathKey));
    }

    @Test
    public void testNoNameRootShortName(){
        // A single empty component, the unnamed root, also gives the empty string, so shortName
        // alone cannot tell it from the key with no components.
        PathKey pathKey = new PathKey("");
        assertEquals("", PathUtils.shortName(pathKey));
    }

    @Test
    public void testPathShortName(){
        PathKey pathKey = new PathKey("disk", "folder");
        assertEquals("folder", PathUtils.shortName(pathKey));
    }
}
