/*
 * Static helpers for Android images in three groups: drawing a bitmap or drawable into a target
 * box on a caller's canvas (fit, crop, stretch, tile), building new bitmaps (merged badges,
 * rounded corners, centre crops, rotations, downsampled decodes), and turning content or document
 * URIs into file paths through ContentResolver queries. The fit, crop, stretch and tile drawers
 * save and restore the canvas, so the caller's transform and clip are left as they were.
 * drawWithMode dispatches to the fit, stretch and tile drawers by mode. decodeRotatedBitmap chains
 * readImageDegree, decodeSampledBitmap and rotateBitmap. Path lookup starts at getPathFromUri,
 * which branches on API level.
 */
package com.syvetor.base.utils;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * @desc 图片加载通用类
 */
public class ImageUtils {
	/**
	 * Mode values accepted by drawWithMode; any other value draws nothing for bitmap drawables.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_FIT = 2;

	/**
	 * Sets the matrix to map a w by h image onto the given rectangle, with both scale factors
	 * enlarged by 1%: for w = 100 and a rectangle 200 wide the x scale is 200 * 1.01 / 100 = 2.02.
	 * The translate is set first and the scale pre-concatenated, so scaling happens in image space
	 * before the move to (left, top).
	 */
	public static void setRectScale(Matrix matrix, int w, int h, int left,
			int top, int right, int bottom) {
		matrix.setTranslate(left, top);
		matrix.preScale((float) ((right - left) * 1.01 / w),
				(float) ((bottom - top) * 1.01 / h));
	}

	/**
	 * Draws the bitmap centred in the box, shrinking it uniformly only when it is larger than the
	 * box in some dimension; smaller bitmaps are drawn at their own size.
	 */
	public static void drawBitmapFit(Canvas canvas, Bitmap b, int left,
			int top, int right, int bottom, Paint paint) {
		int w = b.getWidth();
		int h = b.getHeight();
		int dw = right - left;
		int dh = bottom - top;
		canvas.save();
		if (w > dw || h > dh) {
			// Comparing cross products picks the limiting side without division. Example: a
			// 200x100 bitmap in a 100x100 box gives 10000 > 20000 false, so scale = 100 / 200 =
			// 0.5, drawn 100x50 with a vertical offset of (100 - 50) / 2 = 25.
			if (dw * h > dh * w) {
				float scale = (float) dh / h;
				canvas.translate(left + (dw - (int) (w * scale)) / 2, top
						+ (dh - (int) (h * scale)) / 2);
				canvas.scale(scale, scale);
			} else {
				float scale = (float) dw / w;
				canvas.translate(left + (dw - (int) (w * scale)) / 2, top
						+ (dh - (int) (h * scale)) / 2);
				canvas.scale(scale, scale);
			}
		} else {
			canvas.translate(left + (dw - w) / 2, top + (dh - h) / 2);
		}
		// Drawn at the origin because the translate and scale above already place it.
		canvas.drawBitmap(b, 0, 0, paint);
		canvas.restore();
	}
	
	
	/**
	 * Draws main at its intrinsic size into a new ARGB bitmap and round over it at the top-left
	 * corner at round's intrinsic size, returning the result as a drawable. Both drawables must
	 * report positive intrinsic sizes for the bitmap to be created, setBounds changes the bounds
	 * of the caller's drawables, and any part of round beyond main's size is cut off.
	 */
	public static Drawable mergeDrawables(Context context, Drawable main, Drawable round) {
		int x = 0, y = 0;
		int mainHeight = main.getIntrinsicHeight();
		int mainWidth = main.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		int roundHeight = round.getIntrinsicHeight();
		int roundWidth = round.getIntrinsicWidth();

		main.setBounds(0, 0, mainWidth, mainHeight);
		main.draw(canvas);

		x = 0;
		y = 0;
		round.setBounds(x, y, x + roundWidth, y + roundHeight);
		round.draw(canvas);
		
		BitmapDrawable mergedDrawable = new BitmapDrawable(bitmap);
		mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return mergedDrawable;
	}

	/**
	 * Centre-crops: scales the bitmap uniformly so it covers the whole box, clips to the box and
	 * centres it, so overflow on one axis is cut equally from both sides. A null bitmap draws
	 * nothing.
	 */
	public static void drawBitmapCrop(Canvas canvas, Bitmap b, int left,
			int top, int right, int bottom, Paint paint) {
		if (b == null)
			return;
		int w = b.getWidth();
		int h = b.getHeight();
		int dw = right - left;
		int dh = bottom - top;
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		// Example: a 200x100 bitmap in a 100x100 box gives 10000 < 20000, so scale = 100 / 100 = 1
		// and the x offset is (100 - 200) / 2 = -50, leaving the middle 100 columns inside the
		// clip.
		if (dw * h < dh * w) {
			float scale = (float) dh / h;
			canvas.translate(left + (dw - (int) (w * scale)) / 2, top
					+ (dh - (int) (h * scale)) / 2);
			canvas.scale(scale, scale);
		} else {
			float scale = (float) dw / w;
			canvas.translate(left + (dw - (int) (w * scale)) / 2, top
					+ (dh - (int) (h * scale)) / 2);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(b, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Only BitmapDrawable and NinePatchDrawable are drawn; other drawable types, and bitmap
	 * drawables whose bitmap is null or recycled, draw nothing. Nine-patches ignore mode and paint
	 * and stretch to the bounds this call overwrites.
	 */
	public static void drawWithMode(Canvas canvas, Drawable d, int mode,
			int left, int top, int right, int bottom, Paint paint) {
		if (d instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			if (b != null && !b.isRecycled()) {
				switch (mode) {
				case MODE_TILE:
					drawBitmapTile(canvas, b, left, top, right, bottom, paint);
					break;
				case MODE_STRETCH:
					drawBitmapStretch(canvas, b, left, top, right, bottom, paint);
					break;
				case MODE_FIT:
					drawBitmapFit(canvas, b, left, top, right, bottom, paint);
					break;
				}
			}
		} else if (d instanceof NinePatchDrawable) {
			d.setBounds(left, top, right, bottom);
			d.draw(canvas);
		}
	}

	
	/**
	 * Like mergeDrawables, but places round at the top-right corner, inset 5dp from the top and
	 * right edges. Example: main 100px wide, round 20px wide and 5dp converting to 10px gives x =
	 * 100 - 20 - 10 = 70, y = 10.
	 */
	public static Drawable addCornerBadge(Context context, Drawable main, Drawable round){
		
		int x = 0, y = 0;

		int mainHeight = main.getIntrinsicHeight();
		int mainWidth = main.getIntrinsicWidth();

		Bitmap bitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		int roundHeight = round.getIntrinsicHeight();
		int roundWidth = round.getIntrinsicWidth();

		main.setBounds(0, 0, mainWidth, mainHeight);
		main.draw(canvas);

		// The translate is wrapped in save/restore so round can be bounded at the origin; main was
		// already drawn and is unaffected.
		canvas.save();
		// top-right corner, 5dp inset
		x = mainWidth - roundWidth - DisplayUtils.dpToPx(5.0F);
		y = DisplayUtils.dpToPx(5.0F);

		canvas.translate(x, y);
		round.setBounds(0, 0, roundWidth, roundHeight);
		round.draw(canvas);
		canvas.restore();

		BitmapDrawable mergedDrawable = new BitmapDrawable(bitmap);
		mergedDrawable.setTargetDensity(context.getResources()
				.getDisplayMetrics());
		return mergedDrawable;
	}


	/**
	 * Scales each axis independently to fill the box exactly, so the aspect ratio can change: a
	 * 50x20 bitmap in a 100x100 box gets xScale 2 and yScale 5.
	 */
	public static void drawBitmapStretch(Canvas canvas, Bitmap b, int left,
			int top, int right, int bottom, Paint paint) {
		float xScale = (float) (right - left) / b.getWidth();
		float yScale = (float) (bottom - top) / b.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(xScale, yScale);
		canvas.drawBitmap(b, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Repeats the bitmap across the box at its own size; a bitmap larger than the box on either
	 * axis is stretched instead.
	 */
	public static void drawBitmapTile(Canvas canvas, Bitmap b, int left,
			int top, int right, int bottom, Paint paint) {
		if (b.getWidth() > right - left || b.getHeight() > bottom - top) {
			drawBitmapStretch(canvas, b, left, top, right, bottom, paint);
			return;
		}
		// The rectangle starts at 0,0 because the canvas is translated to (left, top) below, which
		// also anchors the first tile at the box's corner.
		Rect rect = new Rect(0, 0, right - left, bottom - top);
		BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
		// The paint's current shader is kept and put back after drawing, so the caller's paint
		// ends in the state it came in.
		Shader preShader = paint.getShader();
		paint.setShader(shader);
		canvas.save();
		canvas.translate(left, top);
		canvas.drawRect(rect, paint);
		paint.setShader(preShader);
		canvas.restore();
	}
	/**
	 * Queries the URI for a single decoded column and returns its string from the first row, or
	 * null when the query gives no cursor or no rows. getColumnIndexOrThrow throws if the provider
	 * lacks that column; the finally block closes the cursor on every path, including that one.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {

		final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = {
				column
		};

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * On KitKat and later all work goes to getPathFromDocumentUri. Earlier levels return null for
	 * URIs whose text after the first 10 characters starts with a decoded prefix, else read a
	 * decoded column from the first row; the URI string must be at least 10 characters long or
	 * substring throws.
	 */
	public static String getPathFromUri(final Context context, final Uri aoUri) {
		Boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat) {
			return getPathFromDocumentUri(context, aoUri);
		}
		else {
			if (aoUri != null) {
				final String uriString = aoUri.toString();
				final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
				if (uriString.substring(10, uriString.length()).startsWith(prefix)) {
					return null;
				}
			}
			final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
			final String[] projection = {
					column
			};

			// A null cursor or an empty result leaves path null; the cursor is closed only when
			// one was returned.
			Cursor cursor = context.getContentResolver().query(aoUri, projection, null, null, null);
			String path = null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndex(column));
				}
				cursor.close();
			}

			return path;
		}
	}

	/**
	 * Resolves a URI to a path by provider: external-storage documents join the storage root with
	 * the second part of the document id, id and media documents go through getDataColumn, and
	 * other URIs are matched by scheme against two decoded values. Anything unmatched, including a
	 * document URI from another provider or an external-storage id of another type, returns null.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getPathFromDocumentUri(final Context context, final Uri uri) {
		Boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentProvider
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			// external storage document
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split by a decoded separator into a type and a relative part;
				// the id must contain the separator for split[1] to exist.
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory()
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
				}
			}
			// document addressed by a numeric id
			else if (isIdDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// Non-numeric ids return null before Long.valueOf would throw
				// NumberFormatException.
				if (!TextUtils.isDigitsOnly(id)) {
					return null;
				}
				final Uri contentUri = ContentUris.withAppendedId(
						Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
				return getDataColumn(context, contentUri, null, null);
			}
			// media document
			else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

				final String type = split[0];

				final Uri contentUri;
				// The type part selects the Images, Video or Audio external content table; any
				// other type returns null.
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				}
				else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				else {
					return null;
				}

				// The selection filters that table by the decoded clause, with the id part of the
				// document id as its one argument.
				final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
				final String[] selectionArgs = new String[] {
						split[1]
				};

				return getDataColumn(context, contentUri, selection, selectionArgs);
			}
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

			// URIs from the authority matched by isPathSegmentUri yield their last path segment
			// directly, with no query.
			if (isPathSegmentUri(uri))
				return uri.getLastPathSegment();

			return getDataColumn(context, uri, null, null);
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}

		return null;
	}
	
	/**
	 * Returns a same-size bitmap with corners rounded to a radius of ratio pixels; null input
	 * returns null. A rounded rectangle is drawn as a mask on a transparent canvas, then the
	 * bitmap is drawn with SRC_IN, keeping its pixels only where the mask is opaque, so the mask
	 * colour never shows.
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, float ratio) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		Bitmap output = Bitmap.createBitmap(width, bitmap.getHeight(), //
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xFF424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectf = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectf, ratio, ratio, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
	
	
	/**
	 * Returns a newWidth by newHeight bitmap with rounded corners, filled by the centre of the
	 * source cut to the target aspect ratio; null input returns null. Both target sizes must be
	 * positive for createBitmap.
	 */
	public static Bitmap toRoundedBitmapScaled(Bitmap b, float radius, int newWidth,
			int newHeight) {
		if (b == null) {
			return b;
		}
		int w = b.getWidth();
		int h = b.getHeight();

		Rect srcRect = new Rect(0, 0, w, h);
		if (w != newWidth || h != newHeight) {
			// scaleW starts as the height ratio; if that leaves the width short of the target, the
			// width ratio is used, so the chosen scale is the one that covers both sides.
			float scaleW = (float) newHeight / h;
			float scaleH = (float) newWidth / w;

			if (w * scaleW < newWidth) {
				scaleW = scaleH;
			}

			// Example: 200x100 into 100x100 gives scaleW 1, wOff = 200 - 100 / 1 = 100, hOff = 0,
			// so srcRect becomes (50, 0, 150, 100), the middle square.
			if ((w * scaleW - newWidth > 0) || (h * scaleW - newHeight > 0)) {
				float wOff = w - newWidth / scaleW;
				float hOff = h - newHeight / scaleW;

				int x = wOff>0 ? (int) wOff / 2 : 0;
				int y = hOff>0 ? (int) hOff / 2 : 0;

				srcRect.set(x, y, w - x, h - y);
			}
		}

		Bitmap output = Bitmap.createBitmap(newWidth, newHeight, //
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xFF424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectf = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectf, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// srcRect is drawn into the whole output, so the crop is scaled to the target size here.
		canvas.drawBitmap(b, srcRect, rect, paint);
		return output;
	}

	/**
	 * Each of the four authority tests compares the URI's authority with a decoded constant; a
	 * null authority gives false.
	 */
	public static boolean isIdDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	public static boolean isPathSegmentUri(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * 根据图片的filePath，获取图片的拍摄角度
	 * @param filePath 图片路径
	 * @return 图片角度 大于0表示有旋转
	 */
	public static int readImageDegree(String filePath) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			// The decoded EXIF attribute is read with ORIENTATION_NORMAL as default; the three
			// rotate values map to 90, 180 or 270, and every other value, including flips, or an
			// IOException gives 0.
			int orientation = exifInterface.getAttributeInt(
					StringDecoder.decode(new byte[]{}, new byte[]{}),
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// The result is logged at error level on every call.
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
		return degree;
	}

	/**
	 * Decodes the file downsampled toward the requested size, then rotates it clockwise by the
	 * angle readImageDegree reports. Any exception, including a failed decode that passes a null
	 * bitmap to rotateBitmap, is caught and gives null.
	 */
	public static Bitmap decodeRotatedBitmap(String filePath, int desiredWidth, int desiredHeight) {
		try {
			int degree = readImageDegree(filePath);
			Bitmap orignalBitmap = decodeSampledBitmap(filePath, desiredWidth, desiredHeight);
			if (degree == 0) {
				return orignalBitmap;
			} else {
				return rotateBitmap(degree, orignalBitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes in two passes: first only the bounds, then the pixels with a power-of-two
	 * inSampleSize chosen so each dimension stays at least the requested size. IOException returns
	 * null.
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
		try {
			File file = new File(filePath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, options);
			in.close();

			int scale = 1;
			// Example: a 4000x3000 image with a 1000x800 request: at scale 1, 2000 >= 1000 and
			// 1500 >= 800 so scale becomes 2; at 2, 750 >= 800 fails, so it decodes at about
			// 2000x1500. An undecodable file leaves outWidth at -1 and scale 1.
			while (options.outWidth / scale / 2 >= reqWidth && options.outHeight / scale / 2 >= reqHeight) {
				scale *= 2;
			}

			// A fresh Options object drops inJustDecodeBounds so this pass returns pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			in = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 顺时针旋转图片
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmapOrg) {
		// For 90 and 270 degrees width and height swap; filtering is on and the input bitmap is
		// not recycled.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix,
				true);
	}

	/**
	 * Scales the bitmap to cover the target size and crops the centre.
	 */
	public static Bitmap scaleAndCropBitmap(Bitmap source, int newWidth, int newHeight) {
		// Null input returns null, and a source already at the target size is returned as the same
		// instance.
		if(source == null){
			return source;
		}
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		if (sourceWidth == newWidth && sourceHeight == newHeight) {
			return source;
		}
		Matrix matrix = new Matrix();

		// Same scale choice as toRoundedBitmapScaled: scaleW starts as the height ratio and is
		// replaced by the width ratio when the width would fall short.
		float scaleW = (float) newHeight / sourceHeight;
		float scaleH = (float) newWidth / sourceWidth;

		if (sourceWidth * scaleW < newWidth) {
			scaleW = scaleH;
		}

		matrix.postScale(scaleW, scaleW);
		// When the scaled image overflows the target, it is scaled in full and the centre cut out.
		// Example: 400x200 to 100x100 uses scale 0.5, giving 200x100, wOff 100, hOff 0, so the
		// crop starts at x = 50.
		if ((sourceWidth * scaleW - newWidth > 0) || (sourceHeight * scaleW - newHeight > 0)) {
			Bitmap reBitamp = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
			float wOff = sourceWidth * scaleW - newWidth;
			float hOff = sourceHeight * scaleW - newHeight;
			int x = wOff>0 ? (int) wOff / 2 : 0;
			int y = hOff>0 ? (int) hOff / 2 : 0;

			return Bitmap.createBitmap(reBitamp, x, y, newWidth, newHeight);
		}

		// No overflow means the scaled image already matches the target, so it is returned
		// uncropped.
		return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
	}

}
