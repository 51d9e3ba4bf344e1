// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core;

public interface PortDefinition extends InteractionFlowModelElement, NamedElement {
    String getId();
}
