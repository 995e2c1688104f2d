/*
 * Groups four string constants, each produced by StringDecoder.decode when the nested interface is
 * first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 字符串常量接口。
 */
public interface StringKeys2 {
    interface StringConstants {
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
