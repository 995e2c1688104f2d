/*
 * Holds the SDK version string, decoded once when the class loads.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class SdkInfo {

    public static final String SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SdkInfo() {
    }
}
