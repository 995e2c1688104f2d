/*
 * Holds the report URL, decoded once when the class loads.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class RequestPaths {

    public static String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RequestPaths() {
    }
}
