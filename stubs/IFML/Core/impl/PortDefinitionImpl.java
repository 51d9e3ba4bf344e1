// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core.impl;

import IFML.Core.PortDefinition;

public class PortDefinitionImpl extends ElementImpl implements PortDefinition {
    private final String id;

    public PortDefinitionImpl(String name, String id) {
        super(name);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
