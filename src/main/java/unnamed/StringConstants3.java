package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Holds three strings, decoded once when the class is initialized; two are public so other classes
 * can read them.
 */
public class StringConstants3 {
    private static final String privateText = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    public static final String publicText = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
    public static final String otherPublicText = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });
}
