// Stand-in for the Eclipse workspace, part of the Eclipse host; see ResourcesPlugin.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

public interface IWorkspaceRoot {
    IFile getFile(IPath path);
}
