// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core.impl;

import IFML.Core.InteractionFlowModel;

public class InteractionFlowModelImpl extends ElementImpl implements InteractionFlowModel {
    public InteractionFlowModelImpl(String name) {
        super(name);
    }
}
