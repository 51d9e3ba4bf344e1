/*
 * Tests FrameworkUtils: the selectable framework names in sorted order, each mapped to its
 * template key, with null for a name it does not know.
 */
package ifml.ui.generator.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FrameworkUtilsTest {
    @Test
    void listsFrameworksSorted() {
        assertArrayEquals(new String[] { "React", "React Native" }, FrameworkUtils.getFrameworkSelection());
    }

    @Test
    void mapsFrameworkToTemplateKey() {
        assertEquals("reactnative", FrameworkUtils.getValue("React Native"));
        assertNull(FrameworkUtils.getValue("Angular"));
    }
}
