/*
 * Mutable pair of a directory and a file name, which FileCopier joins into a File.
 */
package analytics.core;

public final class FilePath {
    public FilePath(String directory, String filename) {
        this.directory = directory;
        this.name = filename;
    }
    public String directory;
    public String name;
}
