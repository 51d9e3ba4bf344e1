// Stand-in for the Eclipse workspace, part of the Eclipse host; see ResourcesPlugin.
package org.eclipse.core.resources;

import java.io.IOException;
import java.io.InputStream;

public interface IFile {
    boolean exists();

    InputStream getContents() throws IOException;
}
