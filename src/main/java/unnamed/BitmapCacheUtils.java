/*
 * Helpers for an ImageMemoryCache whose string keys have the form prefix, then "_", then the image
 * size. buildCacheKey produces these keys, and keyPrefixComparator orders them by the part before
 * the last "_". The find and remove methods each scan every key in keys() with startsWith.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 图片缓存工具类，提供图片缓存相关的工具方法
 * 
 */
public final class BitmapCacheUtils {

    /**
     * keyPrefixComparator cuts keys at the last occurrence of this separator.
     */
    private static final String KEY_SEPARATOR = "_";
    private static final String EMPTY = "";

    private BitmapCacheUtils() {
    }

    /**
     * 创建缓存键比较器，基于前缀进行比较
     *
     * @return 比较器实例
     */
    public static Comparator<String> keyPrefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // "img_100200" and "img_50" compare as equal, because both reduce to "img". A key
                // with no "_" makes lastIndexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                return lhs.substring(0, lhs.lastIndexOf(KEY_SEPARATOR)).compareTo(
                        rhs.substring(0, rhs.lastIndexOf(KEY_SEPARATOR)));
            }
        };
    }

    /**
     * 根据前缀查找所有匹配的缓存键
     *
     * @param bitmapCache 图片缓存实例
     * @param keyPrefix   键前缀
     * @return 匹配的键列表
     */
    public static List<String> findKeysWithPrefix(String keyPrefix,
                                                  ImageMemoryCache bitmapCache) {
        List<String> keys = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            // This is a plain text prefix match, so the prefix "img" also matches keys that start
            // with "img2_".
            if (key.startsWith(keyPrefix)) {
                keys.add(key);
            }
        }
        return keys;
    }


    /**
     * 根据前缀查找所有匹配的图片
     *
     * @param bitmapCache 图片缓存实例
     * @param keyPrefix   键前缀
     * @return 匹配的图片列表
     */
    public static List<Bitmap> findBitmapsWithPrefix(String keyPrefix,
                                                     ImageMemoryCache bitmapCache) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(keyPrefix)) {
                bitmaps.add(bitmapCache.get(key));
            }
        }
        return bitmaps;
    }

    /**
     * 构建缓存键
     *
     * @param keyPrefix 键前缀
     * @param cacheKey  用于组成键的对象
     * @return 构建的键
     */
    public static String buildCacheKey(String keyPrefix, com.nostra13.universalimageloader.core.assist.ImageSize cacheKey) {
        // Width and height are joined with no separator between them. Prefix "img" with size
        // 100x200 gives "img_100200".
        return new StringBuilder(keyPrefix).append(KEY_SEPARATOR)
                .append(cacheKey.getWidth()).append(EMPTY).append(cacheKey.getHeight()).toString();
    }

    /**
     * 根据前缀删除缓存
     *
     * @param bitmapCache 图片缓存实例
     * @param keyPrefix   键前缀
     */
    public static void removeKeysWithPrefix(String keyPrefix, ImageMemoryCache bitmapCache) {
        // Matching keys are gathered into a separate list first, so the cache is not changed while
        // the loop is still iterating its keys().
        List<String> keys = new ArrayList<>();
        for (String key : bitmapCache.keys()) {
            if (key.startsWith(keyPrefix)) {
                keys.add(key);
            }
        }
        for (String key : keys) {
            bitmapCache.remove(key);
        }
    }
}
