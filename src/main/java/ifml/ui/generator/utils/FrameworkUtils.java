package ifml.ui.generator.utils;

import java.util.Arrays;
import java.util.Map;

/**
 * Utility methods for selecting a framework.
 */
public class FrameworkUtils {
    static final Map<String, String> FRAMEWORK_SELECTION = Map.of("React", "react",
            "React Native", "reactnative");

    /**
     * @return The sorted array of framework names
     */
    public static String[] getFrameworkSelection() {
        // Map.of has no defined iteration order, so the keys are sorted to give a stable list.
        final String[] templateKeys = FRAMEWORK_SELECTION.keySet()
                .toArray(new String[FRAMEWORK_SELECTION.size()]);
        Arrays.sort(templateKeys);

        return templateKeys;
    }

    /**
     * @return The value in the framework selection Map for the given key selected
     *         from the list.
     */
    public static String getValue(final String selectedKey) {
        // Returns null for a key not in the selection.
        return FRAMEWORK_SELECTION.get(selectedKey);
    }
}
