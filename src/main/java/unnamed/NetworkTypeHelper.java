/*
 * Maps the device's current connection type, as reported by NetworkUtils, to a label string for
 * each of seven listed kinds plus a fallback. Every branch follows the same steps: it decodes its
 * own label with StringDecoder, measures the milliseconds since entry, prints that elapsed time
 * with a decoded suffix only when it is above a fixed bound, and then returns the label. The
 * context parameter is never read, because NetworkUtils.getNetworkType takes no arguments.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // Nothing is stored between calls, so each call looks up the connection as it is at that
        // moment.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_2G:
                // Each case decodes its label from its own key and data arrays, and the remaining
                // branches repeat this pattern.
                String label2g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed2g = System.currentTimeMillis() - startTime;
                // The print fires only when the elapsed milliseconds exceed this fixed bound;
                // otherwise the branch just returns the label.
                if (elapsed2g > 1698136091990L) {
                    System.out.println(elapsed2g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label2g;
            case NETWORK_3G:
                String label3g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed3g = System.currentTimeMillis() - startTime;
                if (elapsed3g > 1698136091990L) {
                    System.out.println(elapsed3g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label3g;
            case NETWORK_4G:
                String label4g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed4g = System.currentTimeMillis() - startTime;
                if (elapsed4g > 1698136091990L) {
                    System.out.println(elapsed4g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return label4g;
            case NETWORK_WIFI:
                String labelWifi = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedWifi = System.currentTimeMillis() - startTime;
                if (elapsedWifi > 1698136091990L) {
                    System.out.println(elapsedWifi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return labelWifi;
            case NETWORK_ETHERNET:
                String labelEthernet = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedEthernet = System.currentTimeMillis() - startTime;
                if (elapsedEthernet > 1698136091990L) {
                    System.out.println(elapsedEthernet + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return labelEthernet;
            case NETWORK_UNKNOWN:
                String labelUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedUnknown = System.currentTimeMillis() - startTime;
                if (elapsedUnknown > 1698136091990L) {
                    System.out.println(elapsedUnknown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return labelUnknown;
            case NETWORK_NO:
                String labelNone = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedNone = System.currentTimeMillis() - startTime;
                if (elapsedNone > 1698136091990L) {
                    System.out.println(elapsedNone + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return labelNone;
            // The default branch covers any NetworkType constant not listed above. Java also needs
            // it because a switch over an enum without a default does not count as returning on
            // every path, so without it the method would not compile.
            default:
                String labelDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedDefault = System.currentTimeMillis() - startTime;
                if (elapsedDefault > 1698136091990L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return labelDefault;
        }
    }
}
