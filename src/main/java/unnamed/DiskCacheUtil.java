/*
 * Looks up a cached response for a URL in a directory that keeps a metadata file and a body file
 * per entry, and returns the body as a stream, decompressing it when the metadata names gzip
 * encoding.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * 从本地磁盘缓存读取响应体的工具类。
 */
public class DiskCacheUtil {
    private static final int METADATA_INDEX = 0;
    private static final int BODY_INDEX = 1;

    public static InputStream getCachedBody(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The key is the lowercase hex MD5 of the URL's UTF-8 bytes, so an entry is a 32-character
        // name with suffix ".0" for metadata and ".1" for the body.
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        File metadataCacheFile = new File(cacheDir.getAbsolutePath(), key + "." + METADATA_INDEX);
        File bodyCacheFile = new File(cacheDir.getAbsolutePath(), key + "." + BODY_INDEX);

        // If either file is missing the lookup returns null, so a body is never served without its
        // metadata.
        if (!metadataCacheFile.exists() || !bodyCacheFile.exists()) {
            return null;
        }

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(metadataCacheFile), 1024);

            String str;
            boolean isGzipEncoding = false;
            while ((str = bufferedReader.readLine()) != null) {
                String prefix = "Content-Encoding";
                // Any line that contains both Content-Encoding and gzip anywhere in it counts, and
                // the scan stops at the first such line.
                if (str.contains(prefix) && str.contains("gzip")) {
                    isGzipEncoding = true;
                    break;
                }
            }
            bufferedReader.close();

            InputStream inputStream = new FileInputStream(bodyCacheFile);
            if (!isGzipEncoding) {
                // The caller owns the returned stream and must close it; any exception while
                // reading is printed and turns into a null result.
                return inputStream;
            } else {
                Source source = Okio.source(inputStream);
                // GzipSource inflates the bytes as they are read, so callers receive decompressed
                // content.
                return Okio.buffer(new GzipSource(source)).inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
