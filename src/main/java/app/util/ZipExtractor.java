package app.util;

import java.io.File;

/**
 * Holds a zip file path and the folder it is unpacked into. The unpacking itself is done by the
 * caller; this class only makes the folders for directory entries.
 */
public class ZipExtractor {
    public String zipPath;
    public String outputDir;

    public ZipExtractor(String zipPath, String outputDir) {
        this.zipPath = zipPath;
        this.outputDir = outputDir;
        createDirectory("");
    }

    /**
     * Makes the folder outputDir + dir (and any missing parents) unless it already exists.
     */
    public void createDirectory(String dir) {
        File file = new File(outputDir + dir);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }
}
