/*
 * Holds one file path, readable only through its getter.
 */
package unnamed;

public class FileInfo {

    private String path;

    public String getPath() {
        return path;
    }
}
