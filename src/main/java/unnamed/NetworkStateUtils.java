/*
 * Reports the device's network state. It checks whether the active network is available, whether a
 * network interface with one of two decoded names exists, and it builds a JSON object that pairs
 * the network type with that interface check. Each lookup fails softly, returning false or a
 * partly filled object instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkStateUtils {

    /**
     * Returns false if the context, the connectivity service or the active network info is null;
     * otherwise returns the active network's isAvailable flag.
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136091575L) {
                System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The system service is looked up by a decoded name and cast to ConnectivityManager; a
            // null result ends the check with false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1698136091575L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // getActiveNetworkInfo returns null when no default network is connected, which
                // gives false here.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1698136091575L) {
                        System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    boolean available = networkInfo.isAvailable();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1698136091575L) {
                        System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return available;
                }
            }
        }
    }
    
    /**
     * Scans the network interfaces in order and returns true at the first whose name equals either
     * decoded name. Any exception during the scan, including the NullPointerException that
     * Collections.list throws if no interface list is returned, is printed and leads to false.
     */
    public static boolean isVpnActive() {
        long startTime = System.currentTimeMillis();
        try {
            for (java.net.NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (name.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || name.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1698136091575L) {
                        System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091575L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Both keys are decoded strings. If a put throws JSONException, the object comes back with
     * only the entries added before the failure, so the VPN entry can be missing.
     */
    public static JSONObject getNetworkParam() {
        JSONObject param = new JSONObject();
        try {
            // The network type is read using the context held by AdCoreConfig rather than one
            // passed in by the caller.
            param.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(AdCoreConfig.getContext()));
            param.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), isVpnActive());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
