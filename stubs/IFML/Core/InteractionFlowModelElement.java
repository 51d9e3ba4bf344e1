// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core;

import org.eclipse.emf.ecore.EObject;

public interface InteractionFlowModelElement extends EObject {
}
