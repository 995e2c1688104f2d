/*
 * Static Android helpers for bitmaps and drawables: scaling, center-cropping, rounding corners,
 * stacking two drawables into one bitmap, drawing a bitmap into a Canvas rectangle by several fit
 * rules, decoding image files downsampled and turned upright by EXIF, and resolving content URIs
 * to file paths. The methods keep no state between calls; the only field besides the mode
 * constants is the log tag. drawDrawableWithMode dispatches to the tiled, stretched and centered
 * draw helpers. decodeRotatedBitmap chains getImageRotation, decodeSampledBitmap and rotateBitmap.
 * getFilePath hands newer platforms to getDocumentFilePath, which picks a lookup through the
 * is*Document checks and then queries through getDataColumn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Mode values for drawDrawableWithMode; a bitmap drawable given any other mode value is not
     * drawn at all.
     */
    public static final int FIT_TILE = 0;
    public static final int FIT_STRETCH = 1;

    public static final int FIT_CENTER = 2;
    /**
     * Log tag used by the messages scaleBitmap writes when it gets no bitmap or the scale fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Encodes the bitmap as PNG in memory. PNG is lossless, so the quality of 100 has no effect on
     * the output. Returns null if compress throws, for example on a null bitmap, because the
     * exception is caught and bytes keeps its initial null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        long start = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bytes;
    }

    /**
     * Builds a matrix that maps bitmap pixels onto the box (left, top, right, bottom). preScale
     * after setTranslate applies the scale first, so bitmap (0,0) lands on (left, top). Each axis
     * is enlarged by an extra 1%: a 100-pixel-wide box and a 50-pixel bitmap give 100 * 1.01 / 50
     * = 2.02, so the bitmap spans 101 pixels. Width and height scale independently, so the aspect
     * ratio is not kept.
     */
    public static void setMatrixToFit(Matrix matrix, int bitmapWidth, int bitmapHeight, int left, int top, int right, int bottom) {
        long start = System.currentTimeMillis();
        matrix.setTranslate((float) left, (float) top);
        matrix.preScale((float) ((right - left) * 1.01 / bitmapWidth), (float) ((bottom - top) * 1.01 / bitmapHeight));
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new size is truncated toward zero: a 101x51 bitmap with factor 0.5 asks scaleBitmap for
     * 50x25. A factor that gives the current size returns src itself. A factor that makes either
     * side 0 makes createScaledBitmap throw, and scaleBitmap catches that and returns null.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap src, float factor) {
        long start = System.currentTimeMillis();

        Bitmap dst = scaleBitmap(src, (int) (src.getWidth() * factor), (int) (src.getHeight() * factor));
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dst;
    }
    /**
     * Returns null for null input or when scaling fails with OutOfMemoryError or any Exception, so
     * callers must check for null. A request for the bitmap's current size returns the same
     * instance and not a copy, so recycling the result also recycles src. Otherwise the new bitmap
     * is made with filtering on.
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        long start = System.currentTimeMillis();
        if (null == src) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (newWidth == src.getWidth() && newHeight == src.getHeight()) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return src;
        }

        Bitmap dst = null;
        try {
            dst = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dst;
    }

    /**
     * Draws the bitmap centered in the box at its natural size when it fits. When either side is
     * too large, it is shrunk uniformly until it fits. Canvas state is saved and restored, so the
     * caller's matrix is unchanged afterward.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        int mBitmapWidth = bitmap.getWidth();
        int mBitmapHeight = bitmap.getHeight();
        int mWidth = right - left;
        int mHeight = bottom - top;
        canvas.save();
        if (mBitmapWidth > mWidth || mBitmapHeight > mHeight) {
            // Compares the aspect ratios by cross-multiplying in ints. If the box is relatively
            // wider than the bitmap, height is the limit. Example: box 200x100, bitmap 400x400:
            // 200*400 = 80000 > 100*400 = 40000, so scale = 100/400 = 0.25, the scaled size is
            // 100x100, and the translation is (left+50, top+0).
            if (mWidth * mBitmapHeight > mHeight * mBitmapWidth) {
                float scale = mHeight / (float) mBitmapHeight;
                int scaleWidth = (int) (mBitmapWidth * scale);
                int scaleHeight = (int) (mBitmapHeight * scale);
                // Translating before scaling keeps the centering offsets in box pixels, not scaled
                // bitmap pixels. The integer division rounds an odd leftover down, so the bitmap
                // may sit one pixel toward the top-left.
                canvas.translate(left + (mWidth - scaleWidth) / 2,
                        top + (mHeight - scaleHeight) / 2);
                canvas.scale(scale, scale);
            } else {
                float scale = mWidth / (float) mBitmapWidth;
                int scaleWidth = (int) (mBitmapWidth * scale);
                int scaleHeight = (int) (mBitmapHeight * scale);
                canvas.translate(left + (mWidth - scaleWidth) / 2,
                        top + (mHeight - scaleHeight) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            // Bitmaps no larger than the box are never enlarged, only centered. A 50x40 bitmap in
            // a 200x100 box is drawn at (left+75, top+30).
            canvas.translate(left + (mWidth - mBitmapWidth) / 2,
                    top + (mHeight - mBitmapHeight) / 2);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paints topLayer over bottomLayer in a new ARGB_8888 bitmap the size of bottomLayer's
     * intrinsic width and height, and wraps it in a BitmapDrawable. bottomLayer must report
     * positive intrinsic sizes, because Bitmap.createBitmap rejects zero or negative sizes.
     * topLayer is drawn at the origin at its own intrinsic size, and any part past the bottom
     * layer's edges is cut off by the bitmap bounds.
     */
    public static Drawable mergeDrawables(Context context, Drawable bottomLayer, Drawable topLayer) {
        long start = System.currentTimeMillis();
        int mdw = bottomLayer.getIntrinsicHeight();
        int mdh = bottomLayer.getIntrinsicWidth();
        // mdh holds the intrinsic width and mdw the height, so the bitmap is width by height as
        // createBitmap expects.
        Bitmap bitmap = Bitmap.createBitmap(mdh, mdw, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int ldw = topLayer.getIntrinsicHeight();
        int ldh = topLayer.getIntrinsicWidth();

        bottomLayer.setBounds(0, 0, mdh, mdw);
        bottomLayer.draw(canvas);
        topLayer.setBounds(0, 0, ldh, ldw);
        topLayer.draw(canvas);
        BitmapDrawable mergedDrawable = new BitmapDrawable(bitmap);
        // Sets the target density from the display metrics, so the drawable's reported size
        // matches the screen density rather than a default density.
        mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mergedDrawable;
    }

    /**
     * Scales the bitmap uniformly until it covers the whole box, centers it, and clips the
     * overflow. Unlike drawBitmapCentered, small bitmaps are enlarged. A null bitmap draws
     * nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        if (null == bitmap) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int mBitmapWidth = bitmap.getWidth();
        int mBitmapHeight = bitmap.getHeight();
        int mWidth = right - left;
        int mHeight = bottom - top;

        canvas.save();
        // Without this clip the scaled bitmap would spill past the box on the side that overflows.
        // The clip goes away with the restore below.
        canvas.clipRect(left, top, right, bottom);
        // The opposite test to drawBitmapCentered, so the larger of the two scales wins. Example:
        // box 200x100, bitmap 400x400: 80000 < 40000 is false, so scale = 200/400 = 0.5, giving
        // 200x200 at top + (100-200)/2 = top-50, and the clip hides 50 pixels above and below.
        if (mWidth * mBitmapHeight < mHeight * mBitmapWidth) {
            float scale = mHeight / (float) mBitmapHeight;
            int scaleWidth = (int) (mBitmapWidth * scale);
            int scaleHeight = (int) (mBitmapHeight * scale);
            canvas.translate(left + (mWidth - scaleWidth) / 2,
                    top + (mHeight - scaleHeight) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = mWidth / (float) mBitmapWidth;
            int scaleWidth = (int) (mBitmapWidth * scale);
            int scaleHeight = (int) (mBitmapHeight * scale);
            canvas.translate(left + (mWidth - scaleWidth) / 2,
                    top + (mHeight - scaleHeight) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type draws nothing.
     * A null or recycled bitmap is skipped, so drawing a recycled bitmap cannot throw here.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (null != bitmap && !bitmap.isRecycled()) {
                switch (mode) {
                    case FIT_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case FIT_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case FIT_CENTER:
                        drawBitmapCentered(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patch drawables stretch by their own patch rules, so mode is ignored for them
            // and they simply fill the box.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like mergeDrawables, but topLayer is pushed into the top-right corner of bottomLayer, inset
     * by DensityUtil.dpToPx(5.0f) from the top and right edges. The same rule on positive
     * intrinsic sizes of bottomLayer applies.
     */
    public static Drawable addCornerBadge(Context context, Drawable bottomLayer, Drawable topLayer) {
        long start = System.currentTimeMillis();
        int mdw = bottomLayer.getIntrinsicHeight();
        int mdh = bottomLayer.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(mdh, mdw, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int ldw = topLayer.getIntrinsicHeight();
        int ldh = topLayer.getIntrinsicWidth();

        bottomLayer.setBounds(0, 0, mdh, mdw);
        bottomLayer.draw(canvas);
        canvas.save();
        // x = bottom width - badge width - inset, y = inset. Example: bottom 100 px wide, badge 20
        // px, and dpToPx(5.0f) returning 10 gives a translation of (70, 10). The badge is then
        // laid out at (0,0) in the moved space.
        canvas.translate(mdh - ldh - DensityUtil.dpToPx(5.0f), DensityUtil.dpToPx(5.0f));
        topLayer.setBounds(0, 0, ldh, ldw);
        topLayer.draw(canvas);
        canvas.restore();
        BitmapDrawable mergedDrawable = new BitmapDrawable(bitmap);
        mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mergedDrawable;
    }

    /**
     * Fills the box exactly with separate x and y scales, so the aspect ratio is not kept.
     * Example: a 50x20 bitmap in a 100x100 box gets scales 2.0 and 5.0.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        float scaleWidth = (right - left) / (float) bitmap.getWidth();
        float scaleHeight = (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleWidth, scaleHeight);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Repeats the bitmap across the box with a REPEAT BitmapShader. If the bitmap is wider or
     * taller than the box, it is stretched instead, since not even one whole tile would fit.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        if (bitmap.getWidth() > right - left) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else if (bitmap.getHeight() > bottom - top) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rect starts at 0,0 because the canvas is translated to (left, top) next. That
            // places the shader's origin, and so the first tile, at the box's top-left corner.
            Rect rect = new Rect(0, 0, right - left, bottom - top);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Keeps the caller's shader so the shared paint can be given back unchanged after the
            // tiled draw.
            Shader shader = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(shader);
            canvas.restore();
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries uri and returns the string in the named column of the first row. It returns null
     * when the query gives no cursor or no rows. getColumnIndexOrThrow throws if the column is
     * missing from the result, and that exception reaches the caller. The cursor is closed in the
     * finally block even on the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Resolves an image URI to a local path. On KitKat and later, the result of
     * getDocumentFilePath is returned directly, and the code below runs only on older platforms.
     */
    public static String getFilePath(Context context, Uri uri) {
        long start = System.currentTimeMillis();
        String imagePath = null;
        String[] filePathColumn = null;
        boolean after_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (after_KITKAT) {
            imagePath = getDocumentFilePath(context, uri);
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imagePath;
        } else {
            if (uri != null) {
                String uriStr = uri.toString();
                // The first ten characters of the URI string are dropped, and if the rest starts
                // with the decoded prefix, null is returned without querying.
                String muri = uriStr.substring(10, uriStr.length());
                if (muri.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1698136091914L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            filePathColumn = new String[]{};
        }
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn,
                null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imagePath = cursor.getString(columnIndex);
            cursor.close();
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imagePath;
    }

    /**
     * Picks a lookup by kind of URI. Document URIs are sorted by authority into external-storage,
     * downloads and media documents. Other URIs are sorted by scheme: one scheme goes through a
     * content query, the other returns the URI's own path. Anything unmatched, including a
     * document URI from another authority, ends in null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentFilePath(final Context context, Uri uri) {
        long start = System.currentTimeMillis();
        String filePath = null;
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on the decoded separator. The first part is a type and
                // the second is used as the path or row id, so an id without the separator has no
                // split[1].
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // Only the matching type gets a path: the external storage directory, a separator
                // and the remainder of the id. Other types fall through to the final null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1698136091914L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return filePath;
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Ids that are not all digits return null at once, since Long.valueOf below would
                // throw on them.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // ContentUris.withAppendedId adds the numeric id as the last path segment. For
                // example, id "42" turns the base URI into base/42, which getDataColumn then
                // queries with no selection.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                filePath = getDataColumn(context, contentUri, null, null);
                long cost = System.currentTimeMillis() - start;

                if (cost > 1698136091914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // Maps the type to the external images, video or audio content URI. Any other type
                // returns null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // The row is looked up by a selection with one argument, the id part split[1], and
                // not by appending it to the URI as in the downloads branch.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
                long cost = System.currentTimeMillis() - start;

                if (cost > 1698136091914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // URIs matching isGooglePhotosUri return their last path segment directly instead of
            // querying a column.
            if (isGooglePhotosUri(uri)) {
                filePath = uri.getLastPathSegment();
                long cost = System.currentTimeMillis() - start;

                if (cost > 1698136091914L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return filePath;
            }

            filePath = getDataColumn(context, uri, null, null);
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the URI's path is used as the file path without any query.
            filePath = uri.getPath();

            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns a copy of the bitmap with its corners rounded by roundPixels, the same size and in
     * ARGB_8888 so the cut corners can be transparent. Null input returns null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float roundPixels) {
        long start = System.currentTimeMillis();
        if (null == bitmap) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so pixels outside the rounded rect stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // The mask only needs to be opaque: SRC_IN keeps a source pixel only where the destination
        // already has alpha. The color's RGB never reaches the output.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        // With SRC_IN, the bitmap drawn next shows only inside the rounded rectangle painted just
        // before, which rounds the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return output;
    }

    /**
     * Produces a dw x dh bitmap with rounded corners, filled center-crop from the source. It picks
     * a centered source window with the target's aspect ratio instead of scaling the whole bitmap
     * first. Null input returns null.
     */
    public static Bitmap toRoundedCropped(Bitmap bitmap, float roundPixels, int dw, int dh) {
        long start = System.currentTimeMillis();
        if (null == bitmap) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect src = new Rect(0, 0, width, height);
        if (width != dw || height != dh) {
            // Takes the larger of the height and width ratios, so the scaled source covers the
            // target on both axes. Example: 400x300 to 200x200: sx = 200/300 = 0.667, and 400 *
            // 0.667 = 266.7 is not under 200, so the height ratio stays.
            float sx = dh / (float) height;
            if (width * sx < dw) {
                sx = dw / (float) width;
            }

            if (width * sx - dw > 0 || height * sx - dh > 0) {
                int gapX = 0;
                int gapY = 0;
                // Gaps are measured in source pixels: the target width mapped back through sx.
                // Continuing the example, 400 - 200/0.667 = 100, so gapX = 50 and gapY = 0, and
                // src becomes (50, 0, 350, 300), a 300x300 square drawn into 200x200.
                float vgap_X = width - dw / sx;
                float hgap_Y = height - dh / sx;
                if (vgap_X > 0) {
                    gapX = (int) vgap_X / 2;
                }
                if (hgap_Y > 0) {
                    gapY = (int) hgap_Y / 2;
                }
                src.set(gapX, gapY, width - gapX, height - gapY);
            }
        }

        Bitmap output = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source window is scaled into the whole output rect, and SRC_IN keeps it only inside
        // the rounded mask drawn above.
        canvas.drawBitmap(bitmap, src, rect, paint);

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * The authority check is exact and case-sensitive. A URI with a null authority gives false,
     * since equals(null) is false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long start = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long start = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        long start = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isMediaDocument(Uri uri) {
        long start = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(uri.getAuthority());
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 0, 90, 180 or 270. A missing tag
     * defaults to ORIENTATION_NORMAL and gives 0. Mirrored or transposed orientations also give 0,
     * since only the three pure rotations are matched. A file that cannot be read logs the
     * IOException and gives 0.
     */
    public static int getImageRotation(String imagePath) {
        long start = System.currentTimeMillis();
        int rotation = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Reads the rotation before decoding, then decodes a downsampled bitmap and turns it upright.
     * Any exception, for example from rotating a null decode result, is caught, and null is
     * returned.
     */
    public static Bitmap decodeRotatedBitmap(String imagePath, int targetWidth, int targetHeight) {
        long start = System.currentTimeMillis();
        Bitmap outBitmap;
        try {
            int rotation = getImageRotation(imagePath);
            Bitmap bitmap = decodeSampledBitmap(imagePath, targetWidth, targetHeight);

            if (rotation != 0) {
                outBitmap = rotateBitmap(rotation, bitmap);
            } else {
                outBitmap = bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            outBitmap = null;
        }
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outBitmap;
    }

    /**
     * Decodes the file in two passes. The first pass has inJustDecodeBounds set, so it only fills
     * outWidth and outHeight and returns no pixels. The second pass decodes with the chosen
     * inSampleSize. An IOException is printed, and the method returns whatever bitmap it has by
     * then, null if the second decode did not finish.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        long start = System.currentTimeMillis();
        Bitmap mCurrentBitmap = null;
        File fin;
        fin = new File(imagePath);
        BitmapFactory.Options opts = null;
        try {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(fin);
            mCurrentBitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();

            // Calculate inSampleSize
            int sampleSize = 1;
            // Doubles sampleSize while halving once more still leaves both sides at or above the
            // request. Example: 4000x3000 with request 1000x750: 1 to 2 (2000 and 1500 are
            // enough), 2 to 4 (1000 and 750 are enough), then 4000/4/2 = 500 < 1000 stops it. The
            // result is sampleSize 4 and about a 1000x750 decode.
            while (true) {
                if (opts.outWidth / sampleSize / 2 < reqWidth || opts.outHeight / sampleSize / 2 < reqHeight) {
                    break;
                }
                sampleSize *= 2;
            }
            // A fresh Options object drops the inJustDecodeBounds flag so the second pass decodes
            // real pixels.
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            in = new FileInputStream(fin);
            mCurrentBitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mCurrentBitmap;
    }

    /**
     * Returns a new rotated bitmap with filtering on. For 90 or 270 degrees the width and height
     * swap, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        long start = System.currentTimeMillis();
        Matrix m = new Matrix();
        m.postRotate(rotation);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotateBitmap;
    }

    /**
     * Scales the bitmap uniformly to cover scaleWidth x scaleHeight and then cuts out the centered
     * window of that size. Null input is returned as is, and a bitmap already at the target size
     * is returned as the same instance.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int scaleWidth, int scaleHeight) {
        long start = System.currentTimeMillis();
        if (null == bitmap) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width == scaleWidth && height == scaleHeight) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1698136091914L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        Matrix m = new Matrix();
        // The larger of the two ratios wins, so neither side ends up short. Example: 400x300 to
        // 200x200 gives sx = 0.667, a scaled size of about 266x200, gapX = 66.7 and gapY = 0.
        float sx = scaleHeight / (float) height;
        if (width * sx < scaleWidth) {
            sx = scaleWidth / (float) width;
        }
        m.postScale(sx, sx);
        float gapX = width * sx - scaleWidth;
        float gapY = height * sx - scaleHeight;

        Bitmap outBitmap = null;
        if (gapX > 0 || gapY > 0) {
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                    height, m, true);
            if (gapX > 0) {
                // The cast binds before the division, so the leftover is truncated and then halved
                // in ints. 66.7 becomes 66 / 2 = 33, and the crop starts at (33, 0) with a size of
                // 200x200.
                gapX = (int) gapX / 2;
            } else {
                gapX = 0;
            }

            if (gapY > 0) {
                gapY = (int) gapY / 2;
            } else {
                gapY = 0;
            }
            outBitmap = Bitmap.createBitmap(rotateBitmap, (int) gapX, (int) gapY,
                    scaleWidth, scaleHeight);
        } else {
            // When neither side overflows, the scaled bitmap already has the target size and is
            // returned without a crop.
            outBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                    height, m, true);
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1698136091914L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outBitmap;
    }
}
