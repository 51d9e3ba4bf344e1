/*
 * Reorders IFML model elements by a per-feature list of module names read from a JSON file stored
 * next to the model in the Eclipse workspace. Constructing an instance with the model URI loads
 * that file into a static map, which every static method then reads. Callers set the current
 * feature and page, then call orderElements. It looks up the "feature|page" key first and falls
 * back to the bare feature key. resetMap discards the loaded orders.
 */
package ifml.ui.generator.services;

import IFML.Core.InteractionFlowModel;
import IFML.Core.InteractionFlowModelElement;
import IFML.Core.NamedElement;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

public class FeatureModuleOrderer {

    static private String JSON_FILE_NAME = "feature_module_order.json";
    static private String currentFeature;
    static private String currentPage;
    /**
     * Keys are feature names or "feature|page" strings; values are module names in their wanted
     * order. The map is static, so the instance constructor fills it for the static orderElements.
     */
    static private Map<String, List<String>> featureModuleOrderMap = new HashMap<>();

	public FeatureModuleOrderer(URI modelURI) {
        try {
            String modelPathStr = modelURI.toPlatformString(true);
            // Dropping the model file name means the JSON is looked up in the model's folder, e.g.
            // /proj/models/app.core gives /proj/models/feature_module_order.json.
            IPath modelDirPath = new Path(modelPathStr).removeLastSegments(1);
            IPath jsonPath = modelDirPath.append(JSON_FILE_NAME);

            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IFile jsonFile = root.getFile(jsonPath);

            // Without the file the map keeps its current contents.
            if (jsonFile.exists()) {
                loadFeatureModuleOrder(jsonFile);
            }
        } catch (Exception e) {
            // Load failures are only printed, so construction never throws.
            ConsolePrinter.println("FeatureModuleOrderer error: " + e.toString());
        }
	}

    // Minimal parser for a flat object of the form {"key": ["a", "b"], ...}
    private static void parseJson(String json) {
        // Brackets survive so that "]," can separate entries, e.g. {"a": ["x", "y"], "b": ["z"]}
        // becomes a: [x, y], b: [z] and splits into "a: [x, y" and " b: [z]".
        json = json.replaceAll("[\\n\\r\\t{}\"]", "").trim();
        String[] entries = json.split("],");
        for (String entry : entries) {
            String[] entryParts = entry.split(":");
            // An entry without exactly one colon is skipped. A repeated key overwrites the earlier
            // list.
            if (entryParts.length == 2) {
                String feature = entryParts[0].trim();
                String moduleNamesStr = entryParts[1].replace("[", "").replace("]", "").trim();
                List<String> moduleNames = new ArrayList<>();
                for (String moduleName : moduleNamesStr.split(",")) {
                    moduleNames.add(moduleName.trim());
                }
                featureModuleOrderMap.put(feature, moduleNames);
            }
        }
    }
	
	private void loadFeatureModuleOrder(IFile jsonFile) throws Exception {
	    InputStream inputStream = jsonFile.getContents();
	    Scanner scanner = new Scanner(inputStream, "UTF-8");
	    StringBuilder json = new StringBuilder();
	    while (scanner.hasNextLine()) {
	        // Lines are joined with no separator, which is harmless because parseJson strips line
	        // breaks anyway.
	        json.append(scanner.nextLine());
	    }
	    scanner.close();
	    parseJson(json.toString());
	}
	
	private static String getRootContainerName(InteractionFlowModelElement element) {
        InteractionFlowModelElement current = element;

        // Climbs to the top-level element whose container is the InteractionFlowModel. This
        // expects the element to sit under one.
        while (!(current.eContainer() instanceof InteractionFlowModel)) {
            current = (InteractionFlowModelElement) current.eContainer();
        }
        
        if (current instanceof NamedElement) {
            String currentName = ((NamedElement) current).getName();
            // Builds the module name that JSON lists use, e.g. "UserProfile" becomes
            // "userProfile.core".
            return (currentName.isEmpty() ? "" : currentName.substring(0, 1).toLowerCase() + currentName.substring(1)) + ".core";
        } else {
            return current.eClass().getName();
        }
    }
	
	public static List<InteractionFlowModelElement> orderElements(List<InteractionFlowModelElement> elements) {
	    
	    if (featureModuleOrderMap.isEmpty() || currentFeature == "") {
	        return elements;
	    }
	
	    List<String> moduleOrder = featureModuleOrderMap.get(currentFeature + "|" + currentPage);
	    
	    if (moduleOrder == null) {
	        moduleOrder = featureModuleOrderMap.get(currentFeature);
	    }

	    if (moduleOrder == null) {
	        return elements;
	    }

	    Map<String, Integer> moduleIndexMapping = new HashMap<>();
	    for (int i = 0; i < moduleOrder.size(); i++) {
	        moduleIndexMapping.put(moduleOrder.get(i), i);
	    }

	    return elements.stream()
	            .sorted(Comparator.comparing(element -> {
	                String moduleName = getRootContainerName(element);
	                // An unlisted module gets index 0 and sorts with the first listed one. The
	                // sort is stable, so ties keep input order. Example: order [b.core, a.core]
	                // and elements from a, b, c give indices 1, 0, 0, so the result is b, c, a.
	                return moduleIndexMapping.getOrDefault(moduleName, 0);
	            }))
	            .collect(Collectors.toList());
	}

	public static void setCurrentFeature(String featureName) {
		currentFeature = featureName;
	}

	public static void setCurrentPage(String pageName) {
		currentPage = pageName;
	}
	
	/**
	 * Required between models, since the constructor only adds or overwrites keys.
	 */
	public static void resetMap() {
		featureModuleOrderMap = new HashMap<>();
	}

}
