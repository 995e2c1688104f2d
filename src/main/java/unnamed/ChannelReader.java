/*
 * Finds the app's channel value and caches it in the public static field channel. getChannel first
 * asks an external helper. If that gives nothing, it scans the installed APK's zip entries for a
 * name with a decoded prefix, splits that name, and keeps the second part only if it parses as an
 * int. Any failure leaves channel empty, so later calls repeat the lookup. The zip scan itself
 * runs only once, because channelEntry keeps its result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.syvetor.vipgift.StringDecoder;

public class ChannelReader {

    public static String channel;

    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Holds the name of the last matching zip entry, or an empty string once a scan found none.
     * Null means no scan has run yet.
     */
    private static String channelEntry;


    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String execResult = channel;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136091910L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return execResult;
        } else {
            channel = com.telmeno.core.channel.library.b.c(context);
            if (TextUtils.isEmpty(channel)) {
                if (channelEntry == null) {
                    scanChannelEntry(context);
                }
                // An entry whose name splits into two or more parts yields the second part; for
                // example, parts ["a", "123"] give "123". A name that does not split leaves
                // channel empty.
                String[] tempStr = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (tempStr.length >= 2) {
                    channel = tempStr[1];
                }
                // Only a numeric channel is kept. Text such as "abc", or a number beyond int
                // range, makes parseInt throw and resets channel to empty.
                try {
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }
            String execResult = channel;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136091910L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return execResult;
        }
    }

    /**
     * Opens the APK file at sourceDir. When several entries match the prefix, the last one in the
     * enumeration wins, because each match overwrites channelEntry.
     */
    private synchronized static void scanChannelEntry(Context context) {
        long startTime = System.currentTimeMillis();
        String source = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(source);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to empty in finally, so a failed or fruitless scan is not repeated and the split
            // in getChannel never sees null.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1698136091911L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
