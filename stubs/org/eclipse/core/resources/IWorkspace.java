// Stand-in for the Eclipse workspace, part of the Eclipse host; see ResourcesPlugin.
package org.eclipse.core.resources;

public interface IWorkspace {
    IWorkspaceRoot getRoot();
}
