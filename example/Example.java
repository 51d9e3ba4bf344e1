/*
 * Drives the generator's services once over a small in-memory model and prints what each one
 * returns: framework names with their template keys, the order FeatureModuleOrderer gives for a
 * feature and then a feature page, the navigation flow under a port definition, a decoded value,
 * and an id found from a proxy's text.
 */
import IFML.Core.InteractionFlowModelElement;
import IFML.Core.NamedElement;
import IFML.Core.impl.InteractionFlowModelImpl;
import IFML.Core.impl.NavigationFlowImpl;
import IFML.Core.impl.PortDefinitionImpl;
import ifml.ui.generator.services.FeatureModuleOrderer;
import ifml.ui.generator.services.PortDefinitionParser;
import ifml.ui.generator.utils.FrameworkUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Plays the generator's part on the sample workspace example/. It runs from example/shop.
 */
public class Example {
    public static void main(String[] args) {
        for (String name : FrameworkUtils.getFrameworkSelection()) {
            System.out.println("framework: " + name + " -> " + FrameworkUtils.getValue(name));
        }

        PortDefinitionImpl login = new PortDefinitionImpl("Login", "pd1");
        PortDefinitionImpl cart = new PortDefinitionImpl("Cart", "pd3");
        NavigationFlowImpl flow = new NavigationFlowImpl();
        // Cart holds the flow, so names() prints the flow as 'NavigationFlow in Cart'.
        new InteractionFlowModelImpl("shop").add(cart.add(flow)).add(login);
        List<InteractionFlowModelElement> elements = List.of(cart, flow, login);

        // The workspace root is the parent of the working directory, so this model is
        // shop/shop.core under example/.
        new FeatureModuleOrderer(URI.createPlatformResourceURI("/shop/shop.core", true));
        FeatureModuleOrderer.setCurrentFeature("shop");
        System.out.println("order for shop: " + names(FeatureModuleOrderer.orderElements(elements)));
        // With a page set, the tests expect the key 'shop|checkout' to be tried before 'shop'.
        FeatureModuleOrderer.setCurrentPage("checkout");
        System.out.println("order for shop|checkout: " + names(FeatureModuleOrderer.orderElements(elements)));

        // List.of rejects null, so this needs Cart to hold a flow.
        System.out.println("navigation flow in Cart: " + names(List.of(PortDefinitionParser.getNavFlowIn(cart))));
        System.out.println("decoded: " + PortDefinitionParser.decodeValue("Log%20in+failed%21"));

        InternalEObject proxy = new PortDefinitionImpl(null, null);
        proxy.eSetProxyURI(URI.createURI("platform:/resource/shop/shop.core#//@modules.0/@portDefinitions.1"));
        // A proxy's toString includes its proxy URI, and getPortDefinitionId is given that text.
        System.out.println("id of LoginFailed: " + PortDefinitionParser.getPortDefinitionId(proxy.toString(), "LoginFailed"));
    }

    static String names(List<? extends EObject> elements) {
        return elements.stream().map(e -> e instanceof NamedElement ? ((NamedElement) e).getName()
                : e.eClass().getName() + " in " + ((NamedElement) e.eContainer()).getName()).collect(Collectors.joining(", "));
    }
}
