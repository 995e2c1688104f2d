/*
 * Holds eleven string constants, each computed by StringDecoder.decode once when the interface is
 * initialized. Because a method call sets them, they are not compile-time constants and cannot
 * serve as switch case labels.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface LookupKeys {

    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyK = StringDecoder.decode(new byte[]{}, new byte[]{});


}
