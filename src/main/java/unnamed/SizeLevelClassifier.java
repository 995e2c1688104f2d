/*
 * Classifies a download into size levels 1 to 5 by total bytes, ignoring the old id, url and path,
 * so every download in the same size band resolves to the same id.
 */
package unnamed;

public class SizeLevelClassifier implements FileDownloadHelper.DownloadIdResolver {
    /**
     * Bounds in binary megabytes: 1, 5, 50 and 100 times 1048576 bytes.
     */
    private static final long ONE_MB = 1048576L;
    private static final long FIVE_MB = 5242880L;
    private static final long FIFTY_MB = 52428800L;
    private static final long HUNDRED_MB = 104857600L;

    @Override
    public int resolveId(int oldId, String url, String path, long totalBytes) {
        // Each upper bound is exclusive: exactly 1048576 bytes gives 2, and a zero or negative
        // total gives 1.
        if (totalBytes < ONE_MB) {
            return 1;
        } else if (totalBytes < FIVE_MB) {
            return 2;
        } else if (totalBytes < FIFTY_MB) {
            return 3;
        } else if (totalBytes < HUNDRED_MB) {
            return 4;
        } else {
            return 5;
        }
    }
}
