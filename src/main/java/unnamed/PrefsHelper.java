/*
 * Wraps one private SharedPreferences file with typed getters that return fixed defaults for
 * missing keys, and setters that write each value with a separate synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

public class PrefsHelper {

    /**
     * Opened once in the constructor; every method reads or writes this one file.
     */
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        // MODE_PRIVATE restricts the file to the calling app.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Tells a missing key apart from a stored default, since getInt returns 0 both for a missing
     * key and for a stored 0.
     */
    public boolean contains(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ps = prefs.contains(name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ps;
    }

    public boolean getBoolean(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key gives false; a key stored with another type makes SharedPreferences throw
        // ClassCastException.
        boolean re = prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    /**
     * Lets the caller choose what a missing key yields, where getBoolean always yields false.
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean re = prefs.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public float getFloat(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Missing keys read as 0.0f.
        float re = prefs.getFloat(key, 0.0f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public int getInt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Missing keys read as 0; getLong behaves the same way.
        int re = prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public long getLong(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        long re = prefs.getLong(key, 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public String getString(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Missing keys read as an empty string, not null.
        String re = prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    public void putBoolean(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes on the calling thread before returning; its success flag is dropped by
        // every setter, and only remove() reports it.
        editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // A null value makes the editor remove the key, so a later getString returns the empty
        // string.
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091575L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // false means the removal was not written to storage.
        boolean suc = editor.commit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091576L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return suc;
    }

}
