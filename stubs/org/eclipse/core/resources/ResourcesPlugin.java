// Stand-in for the Eclipse workspace, part of the Eclipse host: the workspace root is the folder
// above the working directory, so the workspace path /P/F is the file ../P/F on disk.
package org.eclipse.core.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourcesPlugin {
    public static IWorkspace getWorkspace() {
        File rootDir = new File(System.getProperty("user.dir")).getParentFile();
        return () -> path -> new IFile() {
            private final File file = new File(rootDir, path.toString());

            public boolean exists() {
                return file.isFile();
            }

            public InputStream getContents() throws IOException {
                return new FileInputStream(file);
            }
        };
    }
}
