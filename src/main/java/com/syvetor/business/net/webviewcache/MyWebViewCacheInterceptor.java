/*
 * Serves WebView subresources from a disk cache. A request qualifies only if it is a GET,
 * cacheType is FORCE, webCacheDir is set, the URL is http or https, and its extension maps to a
 * MIME type other than text/html. The URL's MD5 names the cache file. A missing file is fetched
 * with OkHttp into a temp file and renamed into place, and trim then enforces the Builder's count
 * and size limits. A null return leaves the request to the WebView.
 */
package com.syvetor.business.net.webviewcache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

/**
 * WebView 静态资源的磁盘缓存：http(s) 的 GET 资源（页面本身除外）下载到缓存目录，之后从缓存返回
 */
public class MyWebViewCacheInterceptor {
    private final Builder config;
    private final OkHttpClient client = new OkHttpClient();

    MyWebViewCacheInterceptor(Builder builder) {
        this.config = builder;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString());
    }

    public WebResourceResponse interceptRequest(String url) {
        if (config.cacheType != CacheType.FORCE || config.webCacheDir == null
                || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        // The type comes only from the URL's extension, so a URL without a known extension yields
        // no type and is never cached.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        if (TextUtils.isEmpty(mimeType) || mimeType.startsWith("text/html")) {
            return null;
        }
        File file = new File(config.webCacheDir, cacheName(url));
        // A cache miss downloads synchronously on the calling thread; a failed download returns
        // null so the WebView fetches the resource itself.
        if (!file.exists() && !download(url, file)) {
            return null;
        }
        try {
            // If trim deletes the file between the check and this open, the open throws and the
            // request falls back to null.
            return new WebResourceResponse(mimeType, null, new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    private static String cacheName(String url) {
        try {
            // Signum 1 reads the digest as unsigned; toString(16) drops leading zeros, so names
            // may be shorter than 32 hex digits.
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean download(String url, File file) {
        config.webCacheDir.mkdirs();
        // The thread id keeps concurrent fetches of one URL in separate temp files, and the rename
        // moves only a fully written file into place.
        File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        // trim runs even if the rename fails; the return value reports only whether the rename
        // succeeded.
        boolean saved = tmp.renameTo(file);
        trim();
        return saved;
    }

    /**
     * 超出文件数或总大小时先删最旧的
     */
    private synchronized void trim() {
        File[] files = config.webCacheDir.listFiles();
        if (files == null) {
            return;
        }
        // Files are sorted oldest first and removed from the front until both the count and the
        // total bytes fit. With limits of 3 files and 100 bytes, files of 50, 40, 30 and 20 bytes
        // (oldest first) total 140; deleting the 50-byte file leaves 90 bytes in three files, so
        // the loop stops.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (int i = 0; i < files.length && (count > config.maxWebCacheCount || size > config.maxCacheSize); i++) {
            size -= files[i].length();
            count--;
            files[i].delete();
        }
    }

    /**
     * Setters store values and return this for chaining. The interceptor keeps this builder
     * itself, so setter calls made after init change the live configuration.
     */
    public static class Builder {
        final Context context;
        File zipCacheDir;
        File webCacheDir;
        long maxCacheSize;
        int maxZipCacheCount;
        int maxWebCacheCount;
        CacheType cacheType;
        CacheExtensionConfig extensionConfig;
        boolean debug;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setZipCacheDir(File dir) {
            zipCacheDir = dir;
            return this;
        }

        public Builder setWebCacheDir(File dir) {
            webCacheDir = dir;
            return this;
        }

        public Builder setMaxCacheSize(long size) {
            maxCacheSize = size;
            return this;
        }

        public Builder setMaxZipCacheCount(int count) {
            maxZipCacheCount = count;
            return this;
        }

        public Builder setMaxWebCacheCount(int count) {
            maxWebCacheCount = count;
            return this;
        }

        public Builder setCacheType(CacheType type) {
            cacheType = type;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            extensionConfig = config;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
