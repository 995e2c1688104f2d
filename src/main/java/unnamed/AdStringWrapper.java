/*
 * Runs ad text through the channel-placeholder substitution and returns that substitution's result
 * as is, so callers get the replaced string directly.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AdStringWrapper {
    public static String wrap(String content) {
        long startTime = System.currentTimeMillis();
        String result = ChannelStrings.replaceChannelPlaceholder(content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
