/*
 * Runs four cache implementations of the BaseBitmapCache API, each limited to 100 bytes, and
 * records which bitmap each one evicts. Each cache is an anonymous subclass whose evictOldest logs
 * the bitmap the superclass returns, so the test sees the order of evictions without reaching into
 * internal state. Bitmaps are one pixel tall in ARGB_8888, so width w costs 4w bytes: 10 px is 40
 * bytes, 12 px is 48 and 15 px is 60.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheEvictionTest {

    // a bitmap of width px, 4 bytes each
    private static Bitmap bmp(int width) {
        return Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void eachCacheEvictsByItsRuleOnceOverTheLimit() {
        List<Bitmap> evicted = new ArrayList<>();
        Bitmap a = bmp(10), b = bmp(15), c = bmp(10);

        BaseBitmapCache lru = new BitmapMemoryCache(100) {
            @Override protected Bitmap evictOldest() { Bitmap x = super.evictOldest(); evicted.add(x); return x; }
        };
        lru.put("a", a);
        lru.put("b", b);
        lru.get("a");
        // Trace: a (40) and b (60) fill the 100 bytes exactly; reading a makes it recent, so
        // adding c (40) evicts b, the least recently used, and put still reports success.
        assertTrue(lru.put("c", c));
        assertEquals(Arrays.asList(b), evicted);

        evicted.clear();
        BaseBitmapCache largest = new BitmapLruCache(100) {
            @Override protected Bitmap evictOldest() { Bitmap x = super.evictOldest(); evicted.add(x); return x; }
        };
        largest.put("a", a);
        largest.put("b", b);
        largest.put("c", c);
        // a, b and c total 140 bytes; a single eviction removes b, at 60 bytes the largest, which
        // leaves 80, although a was put first.
        assertEquals(Arrays.asList(b), evicted);

        evicted.clear();
        Bitmap d = bmp(10);
        BaseBitmapCache leastUsed = new HitCountingBitmapCache(100) {
            @Override protected Bitmap evictOldest() { Bitmap x = super.evictOldest(); evicted.add(x); return x; }
        };
        leastUsed.put("a", a);
        leastUsed.put("c", c);
        leastUsed.get("a");
        leastUsed.put("d", d);
        // a, c and d are 40 bytes each, 120 in all; a was read once and c never, so c, the one
        // with fewer reads, is evicted.
        assertEquals(Arrays.asList(c), evicted);

        evicted.clear();
        BaseBitmapCache fifo = new RecyclingBitmapCache(100) {
            @Override protected Bitmap evictOldest() { Bitmap x = super.evictOldest(); evicted.add(x); return x; }
        };
        fifo.put("a", a);
        fifo.put("c", c);
        fifo.get("a");
        fifo.put("d", d);
        // Same sequence as before, but this cache ignores the read and evicts a, the first one put
        // in.
        assertEquals(Arrays.asList(a), evicted);
    }

    @Test
    public void oversizedBitmapIsNotHeldAndRemovalFreesRoom() {
        List<Bitmap> evicted = new ArrayList<>();
        BaseBitmapCache cache = new BitmapMemoryCache(100) {
            @Override protected Bitmap evictOldest() { Bitmap x = super.evictOldest(); evicted.add(x); return x; }
        };
        Bitmap a = bmp(12), b = bmp(12);
        // 25 px is 100 bytes, the whole limit; put refuses it and returns false, and the final
        // check shows nothing was evicted to make room.
        assertFalse(cache.put("huge", bmp(25)));
        assertTrue(cache.put("a", a));
        assertSame(a, cache.remove("a"));
        // Removing a returned its 48 bytes, so b and then a again, 96 bytes together, fit without
        // any eviction.
        assertTrue(cache.put("b", b));
        assertTrue(cache.put("a", a));
        assertTrue(evicted.isEmpty());
        assertTrue(cache.keys().containsAll(Arrays.asList("a", "b")));
    }
}
