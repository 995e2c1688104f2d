/*
 * Caches streams and bitmaps as files, one per key, named by the TokenGenerator from the key. Each
 * write goes to a ".tmp" sibling first and is renamed onto the final name only after the whole
 * copy or compress has succeeded, so a file under a key's name is never half written. getFile
 * picks the folder at every call, and it uses the reserve folder only while the main folder is
 * missing and cannot be made.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// A disk cache of one file per key in a folder (falling back to a reserve folder), names from a TokenGenerator
public abstract class TapeBase implements FileMapper, DiskCache {

    /**
     * 32 KiB, used both as the file stream's buffer and as the chunk size that copyStream reads
     * with.
     */
    private static final int BUFFER_SIZE = 32 * 1024;

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final TokenGenerator tokenGenerator;

    public TapeBase(File cacheDir) {
        this(cacheDir, null);
    }

    public TapeBase(File cacheDir, File reserveCacheDir) {
        // UIL's HashCodeFileNameGenerator names a file after the key's hash code, so keys with
        // equal hash codes share one file.
        this(cacheDir, reserveCacheDir, new HashCodeFileNameGenerator()::generate);
    }

    public TapeBase(File cacheDir, File reserveCacheDir, TokenGenerator tokenGenerator) {
        if (cacheDir == null || tokenGenerator == null) {
            throw new IllegalArgumentException();
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.tokenGenerator = tokenGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String fileName) {
        return getFile(fileName);
    }

    @Override
    public boolean saveStream(String fileName, InputStream inputStream, ImageStore.WriteOptions writeOptions) throws IOException {
        File file = getFile(fileName);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
            try {
                // copyStream returns false when the listener asks it to stop; loaded then stays
                // false and the temp file is deleted below.
                loaded = IoUtils.copyStream(inputStream, os, writeOptions == null ? null : writeOptions::onBytesCopied, BUFFER_SIZE);
            } finally {
                IoUtils.closeSilently(os);
            }
        } finally {
            // This also runs when the copy throws: loaded is still false, so the temp file is
            // deleted before the exception leaves.
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        return saveStream(imageUri, imageStream, listener == null ? null : listener::onBytesCopied);
    }

    @Override
    public boolean save(String fileName, Bitmap bitmap) throws IOException {
        File file = getFile(fileName);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER_SIZE);
        boolean saved = false;
        try {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            IoUtils.closeSilently(os);
            if (saved && !tmpFile.renameTo(file)) {
                saved = false;
            }
            if (!saved) {
                tmpFile.delete();
            }
        }
        // The bitmap is recycled on every normal return, whether it was saved or not, so the
        // caller must not use it afterwards; it stays unrecycled if compress throws.
        bitmap.recycle();
        return saved;
    }

    @Override
    public boolean remove(String fileName) {
        return getFile(fileName).delete();
    }

    @Override
    public void clear() {
        // Deletes only entries directly in cacheDir and not those in the reserve folder; when the
        // folder is missing, listFiles gives null and nothing happens.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Override
    public void close() {
    }

    protected File getFile(String fileName) {
        String name = tokenGenerator.generate(fileName);
        File dir = cacheDir;
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, name);
    }
}
