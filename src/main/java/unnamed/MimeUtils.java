/*
 * Maps a URL to a MIME type by cutting the extension out of its last path segment and looking it
 * up in Android's MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    /**
     * 获取网络资源的后缀
     *
     * @param url 网络资源的url
     * @return 后缀
     */
    public static String getExtensionFromUrl(String url) {
        String extension = "";
        if (!TextUtils.isEmpty(url)) {
            // Lowercasing first makes the returned extension lowercase too.
            url = url.toLowerCase();
            int fragment = url.lastIndexOf('#');
            // A '#' or '?' at index 0 is not stripped, since only positions above 0 count.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;
            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    extension = filename.substring(dotPos + 1);
                }
            }
        }
        // Empty when url is null or empty, or when nothing follows the last slash.
        return extension;
    }

    /**
     * 获取后缀对应的mimeType
     *
     * @param extension 网络资源的url的后缀
     * @return mimeType
     */
    public static String getMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }


    /**
     * 获取网络资源的mimeType
     *
     * @param url 网络资源的url
     * @return mimeType
     */
    public static String getMimeTypeFromUrl(String url) {
        String extension = getExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

}
