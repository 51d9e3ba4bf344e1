// Stand-in for the IFML metamodel's generated EMF classes, which no registry serves.
package IFML.Core.impl;

import IFML.Core.NavigationFlow;

public class NavigationFlowImpl extends ElementImpl implements NavigationFlow {
    public NavigationFlowImpl() {
        super(null);
    }
}
