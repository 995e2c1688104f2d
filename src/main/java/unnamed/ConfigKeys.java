/*
 * Holds three string constants, each computed once at class load by StringDecoder.decode from a
 * pair of byte arrays.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ConfigKeys {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{-35}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{95}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{22}, new byte[]{35, 63});
}
