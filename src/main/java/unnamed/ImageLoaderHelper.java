/*
 * Sets up Universal Image Loader for the app. It provides one set of display options that cache in
 * memory and on disk. It also builds a disk cache that names files from a base-36 digest of the
 * image URI, and a downloader that turns network IOExceptions into a null stream. initImageLoader
 * must run before the ImageLoader singleton displays images, and it prepares the cache directory
 * only after passing the configuration to the loader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.base.ContextProvider;
import com.telmeno.core.base.common.config.CacheConfig;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once and shared: getDisplayOptions returns this same instance on every call.
     */
    private static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions getDisplayOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions options = DISPLAY_OPTIONS;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    private static boolean hasStoragePermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ContextProvider.getContext();
        // checkSelfPermission returns 0 for PackageManager.PERMISSION_GRANTED. Because of &&, the
        // second permission is checked only when the first is granted.
        boolean granted = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && ContextCompat.checkSelfPermission(ContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheDir;
        // TapeFile gets the cache directory, a null second argument and the name generator below.
        // The same path is kept in cacheDir so prepareDirectory can use it once init returns.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new TapeFile(new File(cacheDir = ((CacheConfig) null).IMAGE_CACHE_DIR), null, new Base36DigestNameGenerator() {
            @Override
            public String generate(String imageUri) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty URI skips hashing and falls through to the fixed name built at
                // the end, so super.generate never sees it.
                if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                    String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                    if (lastPathSegment != null) {
                        // A converted name that differs from the raw segment is appended after the
                        // hash, and the hash keeps names unique. A null result or an unchanged
                        // segment falls through to the plain hash with a fixed suffix.
                        String converted = FileUtils.convertFileName(lastPathSegment);
                        if (converted != null && !converted.equals(lastPathSegment)) {
                            String name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + converted;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1698136091546L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                    }
                    // Reached when the URI has no last path segment or conversion changed nothing.
                    String name = super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1698136091546L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return name;
                }
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136091546L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                InputStream stream;
                try {
                    // Only IOException is caught; runtime exceptions from the base download still
                    // propagate to the loader.
                    stream = super.getStreamFromNetwork(imageUri, extra);
                } catch (IOException e) {
                    // A failed load yields no stream instead of an error
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1698136091545L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136091545L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stream;
            }
        }).build());
        // Runs after init, so the loader is already configured with this path when the directory
        // is prepared.
        FileUtils.prepareDirectory(cacheDir);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091546L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
