/*
 * A bitmap memory cache wrapper that treats keys the supplied comparator rates as equal as one
 * entry. Only put uses the comparator. Every other call, and the final store, goes straight to the
 * wrapped cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * The wrapped cache holds every entry. The comparator is consulted only when storing.
 */
public class ComparatorKeyedBitmapCache implements ImageMemoryCache {
  private final ImageMemoryCache cache;
  private final Comparator<String> keyComparator;

  public ComparatorKeyedBitmapCache(ImageMemoryCache cache, Comparator<String> keyComparator) {
    this.cache = cache;
    this.keyComparator = keyComparator;
  }

  /**
   * Removes at most one existing key that compares equal to the new key, the first one the wrapped
   * cache's keys() yields. Then it stores the bitmap under the new key. The scan and removal hold
   * the wrapped cache's monitor; the put runs after that block.
   */
  @Override public boolean put(String key, Bitmap value) {
    // We need to iterate over the keys to find a match based on the supplied comparator.
    synchronized (cache) {
      String matchingKey = null;
      for (String candidateKey : cache.keys()) {
        if (keyComparator.compare(key, candidateKey) == 0) {
          matchingKey = candidateKey;
          break;
        }
      }

      if (matchingKey != null) {
        cache.remove(matchingKey);
      }
    }

    return cache.put(key, value);
  }

  @Override public void clear() {
    cache.clear();
  }

  /**
   * Looks up the exact key; keys that only compare equal are not matched here.
   */
  @Override public Bitmap get(String key) {
    return cache.get(key);
  }

  @Override public Collection<String> keys() {
    return cache.keys();
  }

  @Override public Bitmap remove(String key) {
    return cache.remove(key);
  }
}
