/*
 * Groups four text constants under the nested Texts interface, each produced once at class
 * initialization by StringDecoder.decode from two byte arrays.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdConstants {
    interface Texts {
        String TEXT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
