/*
 * Reads a field's value by reflection, looking only at fields declared directly on the given
 * class. It returns null when the class is null, when the field is missing, or when reading throws
 * anything, so callers cannot tell a failure from a field that holds null.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class ReflectUtil {
    /**
     * 反射获取成员变量
     */
    public static Object getFieldValue(Object o, Class<?> clz, String name) {
        long t__ = System.currentTimeMillis();

        if (clz == null) {
            long t___ = System.currentTimeMillis() - t__;
            if (t___ > 1698136093866L) {
                System.out.println(t___ + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return null;
        }
        Object result = null;
        try {
            // getDeclaredField finds only fields declared on clz itself, not inherited ones, so
            // pass the declaring class; o may be null when the field is static.
            Field field = clz.getDeclaredField(name);
            // This lets private fields be read; if access is refused, the Throwable handler below
            // returns null.
            field.setAccessible(true);
            result = field.get(o);
        } catch (Throwable e) {
            long t___ = System.currentTimeMillis() - t__;
            if (t___ > 1698136093866L) {
                System.out.println(t___ + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return null;
        }
        long t___ = System.currentTimeMillis() - t__;
        if (t___ > 1698136093866L) {
            System.out.println(t___ + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
}
