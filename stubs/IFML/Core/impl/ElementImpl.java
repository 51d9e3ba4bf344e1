// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An element that holds its children in the order they are added, as a generated containment
 * list does. Its EClass is named after the IFML type it implements.
 */
public abstract class ElementImpl extends MinimalEObjectImpl.Container {
    private final EList<EObject> contents = new BasicEList<>();
    private final EClass eClass = EcoreFactory.eINSTANCE.createEClass();
    private final String name;

    protected ElementImpl(String name) {
        this.name = name;
        eClass.setName(getClass().getInterfaces()[0].getSimpleName());
    }

    /**
     * Adds the child and makes this element its container.
     */
    public ElementImpl add(ElementImpl child) {
        contents.add(child);
        child.eBasicSetContainer(this, EOPPOSITE_FEATURE_BASE, null);
        return this;
    }

    public String getName() {
        return name;
    }

    @Override
    public EList<EObject> eContents() {
        return contents;
    }

    @Override
    protected EClass eStaticClass() {
        return eClass;
    }
}
