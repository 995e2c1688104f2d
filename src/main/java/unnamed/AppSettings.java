/*
 * Holds the one constant URL_PARAM, decoded by StringDecoder once when the class is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AppSettings {
    public static final String URL_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
}
