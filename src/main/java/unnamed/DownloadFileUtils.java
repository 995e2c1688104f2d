/*
 * Looks up a URL's file through a FileMapper and returns or deletes it, treating a null mapping
 * and a missing file the same way.
 */
package unnamed;

import java.io.File;

public final class DownloadFileUtils {

    private DownloadFileUtils() {

    }

    public static File findExistingFile(String url, FileMapper fileMapper) {
        File file = fileMapper.get(url);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }

    /**
     * Returns false both when there is no file and when File.delete fails.
     */
    public static boolean deleteExistingFile(String url, FileMapper fileMapper) {
        File file = fileMapper.get(url);
        if (file != null && file.exists()) {
            return file.delete();
        }
        return false;
    }

}
