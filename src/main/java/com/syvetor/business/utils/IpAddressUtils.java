/*
 * Finds a local IPv4 address for the active connection as a dotted string. getLocalIpAddress
 * checks the active network through the application's ConnectivityManager. For mobile it delegates
 * to getMobileIpAddress, which scans network interfaces for the first non-loopback IPv4 address.
 * For WiFi it reads the WifiManager's integer address and passes it to formatIpAddress. Other
 * network types, or no connection, yield null.
 */
package com.syvetor.business.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressUtils {

    public static String getLocalIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 获取移动网络的 IP 地址
                return getMobileIpAddress();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // 获取 Wi-Fi 的 IP 地址
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return formatIpAddress(ipAddress);
            }
        }

        return null;
    }

    // 获取移动网络的 IP 地址
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The network type is checked again so direct callers get null on WiFi.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // Returns the first match in interface enumeration order, which need not be the
                // cellular interface; a SocketException is printed and null returned.
                for (Enumeration<NetworkInterface> enNetworkInterfaces = NetworkInterface.getNetworkInterfaces(); enNetworkInterfaces.hasMoreElements(); ) {
                    NetworkInterface networkInterface = enNetworkInterfaces.nextElement();
                    for (Enumeration<InetAddress> enInetAddresses = networkInterface.getInetAddresses(); enInetAddresses.hasMoreElements(); ) {
                        InetAddress inetAddress = enInetAddresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    // 格式化 IP 地址
    public static String formatIpAddress(int ipAddress) {
        // The int stores the first octet in its lowest byte, so 0x0101A8C0 gives 192, 168, 1, 1,
        // joined by decoded separators; masking with 0xFF keeps negative ints correct.
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 24) & 0xFF);
    }
}
