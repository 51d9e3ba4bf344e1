/*
 * Tests FeatureModuleOrderer, whose ordering state is static. setUp rebuilds the model tree,
 * clears the loaded map, sets feature 'shop' and page 'home', and removes the order file. load
 * writes a JSON file beside the model and runs the constructor that reads it. The cases pin down
 * page-before-feature lookup, how unlisted and unnamed elements sort, when the input comes back
 * unchanged, and that failed reloads keep the last map.
 */
package ifml.ui.generator.services;

import static ifml.ui.generator.services.FeatureModuleOrderer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import IFML.Core.InteractionFlowModelElement;
import IFML.Core.impl.InteractionFlowModelImpl;
import IFML.Core.impl.NavigationFlowImpl;
import IFML.Core.impl.PortDefinitionImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FeatureModuleOrdererTest {
    /**
     * The workspace root is the parent of the working directory, so this is the file beside
     * /shop/shop.core.
     */
    static final Path FILE = Path.of("../shop/feature_module_order.json");
    static final URI MODEL = URI.createPlatformResourceURI("/shop/shop.core", true);

    final PortDefinitionImpl login = new PortDefinitionImpl("Login", "l");
    final PortDefinitionImpl cart = new PortDefinitionImpl("Cart", "c");
    final PortDefinitionImpl search = new PortDefinitionImpl("Search", "s");
    final NavigationFlowImpl inCart = new NavigationFlowImpl();
    final NavigationFlowImpl flow = new NavigationFlowImpl();

    @BeforeEach
    void setUp() throws Exception {
        // The tests expect elements to be matched by their ancestor directly under the model, so
        // inCart is ordered as Cart is.
        new InteractionFlowModelImpl("shop").add(login).add(cart.add(inCart)).add(search).add(flow);
        resetMap();
        setCurrentFeature("shop");
        setCurrentPage("home");
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
    }

    static void load(String json) throws Exception {
        // Single quotes keep the JSON readable in Java strings and are turned into double quotes
        // before writing.
        Files.writeString(FILE, json.replace('\'', '"'));
        new FeatureModuleOrderer(MODEL);
    }

    static List<InteractionFlowModelElement> order(InteractionFlowModelElement... elements) {
        return orderElements(List.of(elements));
    }

    @Test
    void ordersByRootModuleFromFileBesideModel() throws Exception {
        load("{'shop': ['cart.core', 'login.core'], 'admin': ['search.core']}");
        assertEquals(List.of(inCart, login), order(login, inCart));
    }

    @Test
    void keepsLastModuleOfLastEntry() throws Exception {
        load("{'shop': ['login.core', 'cart.core']}");
        assertEquals(List.of(login, cart), order(cart, login));
    }

    @Test
    void pageKeyComesBeforeFeatureKey() throws Exception {
        load("{'shop|home': ['cart.core', 'login.core'], 'shop': ['login.core', 'cart.core']}");
        assertEquals(List.of(cart, login), order(login, cart));
        setCurrentPage("account");
        assertEquals(List.of(login, cart), order(cart, login));
    }

    @Test
    void unlistedSortsWithFirstAndUnnamedRootGivesEClassName() throws Exception {
        load("{'shop': ['cart.core', 'NavigationFlow', 'login.core']}");
        // Search is unlisted yet comes first, and the unnamed flow matches the entry
        // 'NavigationFlow', its EClass name.
        assertEquals(List.of(search, cart, flow, login), order(login, flow, search, cart));
    }

    @Test
    void givesListAsGivenWithoutOrder() throws Exception {
        load("{'shop': ['cart.core', 'login.core']}");
        // An empty feature, a feature without an entry, or a cleared map each leave the input
        // order as given.
        setCurrentFeature("");
        assertEquals(List.of(login, cart), order(login, cart));
        setCurrentFeature("admin");
        assertEquals(List.of(login, cart), order(login, cart));
        setCurrentFeature("shop");
        resetMap();
        assertEquals(List.of(login, cart), order(login, cart));
    }

    @Test
    void missingFileOrBadUriLeavesMapAsItWas() throws Exception {
        load("{'shop': ['cart.core', 'login.core']}");
        Files.delete(FILE);
        new FeatureModuleOrderer(MODEL);
        new FeatureModuleOrderer(URI.createFileURI("shop.core"));
        assertEquals(List.of(cart, login), order(login, cart));
    }
}
