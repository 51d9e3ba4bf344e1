/*
 * Tests PortDefinitionParser's lookup of a navigation flow among an element's children, its
 * decoding of percent-encoded values, and its reading of a port definition id from the model file
 * named in a proxy's text.
 */
package ifml.ui.generator.services;

import static ifml.ui.generator.services.PortDefinitionParser.*;
import static org.junit.jupiter.api.Assertions.*;

import IFML.Core.impl.NavigationFlowImpl;
import IFML.Core.impl.PortDefinitionImpl;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;
import org.junit.jupiter.api.Test;

class PortDefinitionParserTest {
    @Test
    void findsFirstNavigationFlowAmongChildren() {
        NavigationFlowImpl flow = new NavigationFlowImpl();
        PortDefinitionImpl pd = new PortDefinitionImpl("out", "1");
        // The nested flow sits inside the first child, yet the expected result is the direct child
        // flow, so descendants are not searched first.
        pd.add(new PortDefinitionImpl("in", "2").add(new NavigationFlowImpl())).add(flow).add(new NavigationFlowImpl());
        assertSame(flow, getNavFlowIn(pd));
        assertNull(getNavFlowIn(new PortDefinitionImpl("in", "2")));
    }

    @Test
    void decodesPercentEncodedValue() {
        assertEquals("Log in now!", decodeValue("Log%20in+now%21"));
    }

    static String proxy(String uri) {
        PortDefinitionImpl pd = new PortDefinitionImpl(null, null);
        ((InternalEObject) pd).eSetProxyURI(URI.createURI(uri));
        return pd.toString();
    }

    @Test
    void readsIdFromModelFileOfProxy() throws Exception {
        Files.createDirectories(Path.of("../shop"));
        // 'Login' is expected to find the PortDefinition 'LoginDone' (p7), not the ViewContainer
        // named 'Login'. Text with no proxy URI gives 'not found', and a missing file gives the
        // error text.
        Files.writeString(Path.of("../shop/shop.core"), "<e xsi:type='core:ViewContainer' name='Login' id='v1'/>\n"
                .concat("<e xsi:type='core:PortDefinition' name='LoginDone' id='p7'/>").replace('\'', '"'));
        String text = proxy("platform:/resource/shop/shop.core#//@e.1");
        assertEquals("p7", getPortDefinitionId(text, "Login"));
        assertEquals("not found", getPortDefinitionId(text, "Cart"));
        assertEquals("not found", getPortDefinitionId("Login", "Login"));
        assertEquals("An error occurred.", getPortDefinitionId(proxy("platform:/resource/x/x.core#y"), "Login"));
    }
}
