/*
 * Pins down how PathKey turns strings into components and back into native paths. Backslashes and
 * forward slashes are treated alike, and a leading slash yields an empty first component that
 * stands for an unnamed root. The empty string yields no components at all, a key distinct from
 * "/". getNativePath joins the components with the platform separator, and parsing that result
 * must give back an equal key.
 */
package peltera.storage;

import static org.hamcrest.core.IsEqual.equalTo;
import static org.hamcrest.core.IsNot.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;

public class PathKeyTest {
    @Test
    public void testEquals() {
        PathKey pathKey1 = PathKey.create("c:\\test1\\test2");
        PathKey pathKey2 = PathKey.create("c:/test1/test2");

        // Keys are equal when only the separator style differs.
        assertEquals("slashes makes no difference", pathKey1, pathKey2);
    }

    @Test
    public void testComponentsNamedRoot() {
        PathKey pathKey = PathKey.create("c:\\test1\\test2\\");
        List components = pathKey.getPathComponents();
        assertEquals("c:", components.get(0));
        assertEquals("test1", components.get(1));
        assertEquals("test2", components.get(2));
    }

    @Test
    public void testComponentsUnnamedRoot() {
        PathKey pathKey = PathKey.create("/test1/test2/");
        List components = pathKey.getPathComponents();
        assertEquals("", components.get(0));
        assertEquals("test1", components.get(1));
        assertEquals("test2", components.get(2));
    }

    @Test
    public void testComponentsHome() {
        PathKey pathKey = PathKey.create("/home/bob");
        List components = pathKey.getPathComponents();
        assertEquals("", components.get(0));
        assertEquals("home", components.get(1));
        assertEquals("bob", components.get(2));
    }

    @Test
    public void testPathUnixRoot() {
        PathKey pathKey = PathKey.create("/");
        List components = pathKey.getPathComponents();
        // "/" has exactly one component, the empty unnamed root, unlike "" which has none (see
        // testEmptyPath).
        assertEquals(1, components.size());
        assertEquals("", components.get(0));
    }


    @Test
    public void testComponentsNonModification() {
        PathKey pathKey = PathKey.create("root").child("1").child("2");
        List components = pathKey.getPathComponents();
        try {
            // The returned list must reject changes: removing from it has to throw
            // UnsupportedOperationException.
            components.remove(1);
            fail();
        } catch (UnsupportedOperationException ignore) {
        }
    }


    @Test
    public void testWindowsRoot() {
        PathKey pathKey = PathKey.create("c:\\test1");
        assertEquals("c:", pathKey.getPathComponents().get(0));
    }

    @Test
    public void testWindowsPath() {
        PathKey pathKey = PathKey.create("c:\\test1\\test2");
        List<String> components = new ArrayList<String>();
        components.add("c:");
        components.add("test1");
        components.add("test2");
        // The expected text depends on the platform: c:/test1/test2 with a slash separator,
        // c:\test1\test2 with a backslash.
        String expected = StringUtils.join(components, File.separator);
        assertEquals(expected, pathKey.getNativePath());
    }

    @Test
    public void testLinuxRoot() {
        PathKey pathKey = PathKey.create("/test1");
        assertEquals("", pathKey.getPathComponents().get(0));
    }

    @Test
    public void testLinuxPath() {
        PathKey pathKey = PathKey.create("/test1/test2");
        List<String> components = new ArrayList<String>();
        components.add("");
        components.add("test1");
        components.add("test2");
        // The empty first component makes the joined path start with the separator, e.g.
        // /test1/test2 on a slash platform.
        String expected = StringUtils.join(components, File.separator);
        assertEquals(expected, pathKey.getNativePath());
    }

    @Test
    public void testEmptyPath() {
        PathKey pathKey = PathKey.create("");
        assertTrue(pathKey.getPathComponents().isEmpty());
    }

    @Test
    public void testDisksParsing() {
        PathKey originalKey = PathKey.create("");
        String nativePath = originalKey.getNativePath();
        // The key with no components must survive a round trip through its native form and come
        // back equal.
        PathKey convertedKey = PathKey.create(nativePath);

        assertEquals(originalKey, convertedKey);
    }

    @Test
    public void testNoNameRootConversion() {
        // The same round trip for the unnamed root "/", whose native form starts from an empty
        // component.
        PathKey originalKey = PathKey.create("/");
        String nativePath = originalKey.getNativePath();
        PathKey convertedKey = PathKey.create(nativePath);

        assertEquals(originalKey, convertedKey);
    }

    @Test
    public void testNoNameToDisksDifference() {
        PathKey disksKey = PathKey.create("");
        PathKey rootKey = PathKey.create("/");

        assertThat(disksKey, not(equalTo(rootKey)));
    }

    @Test
    public void testDisksPathConstruction() {
        // The no-argument constructor yields a key with no components.
        PathKey disksPathKey = new PathKey();

        assertEquals(0, disksPathKey.getPathComponents().size());
    }

    @Test
    public void testPathConstruction() {
        // Constructor arguments become the components in the order given.
        PathKey pathKey = new PathKey("disk", "folder");

        assertEquals("disk", pathKey.getPathComponents().get(0));
        assertEquals("folder", pathKey.getPathComponents().get(1));
    }
}
