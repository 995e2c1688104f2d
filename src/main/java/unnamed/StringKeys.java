/*
 * Holds two string keys that StringDecoder decodes when the nested interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringKeys {
    public interface Keys {
        String PRIMARY = StringDecoder.decode(new byte[]{-11, -4}, new byte[]{-76, -51});
        String SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
