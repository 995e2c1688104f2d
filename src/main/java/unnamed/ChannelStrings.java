/*
 * Builds user-facing text for the current distribution channel by replacing the channel and
 * package-name placeholders in strings and in a TextView. getChannelId works out the channel text
 * once and caches it in cachedChannelId, and every channel replacement here goes through it.
 * replacePackageName likewise caches the app label in cachedPackageName on first use. mapChannelId
 * and isSpecialChannel classify numeric channel ids by fixed ranges: mapChannelId swaps an id for
 * one of the channelIdBlock fields, and isSpecialChannel tests only the 14000–14499 range.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 用于替换占位符来展示不同的渠道文案
 */
public class ChannelStrings {
    public final static String channelPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String packagePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The five block fields are public and not final, so other code can reassign them, and
     * mapChannelId returns whatever they hold when it is called.
     */
    public static String channelIdBlockA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channelIdBlockB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channelIdBlockC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channelIdBlockD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channelIdBlockE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled by the first getChannelId call whose result is non-empty; an empty result is not
     * treated as cached, so it is computed again on the next call.
     */
    public static String cachedChannelId = null;
    private static String cachedPackageName = null;

    /**
     * Returns a channelIdBlock field chosen by the range the parsed id falls in, or the input
     * unchanged when no range matches. Examples: "14250" gives channelIdBlockB, "15050" gives
     * channelIdBlockC, "-1" gives channelIdBlockD, and "1500" falls in the gap between 1499 and
     * 14000 and is returned as is.
     */
    public static String mapChannelId(String strengthenid) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null, empty or whitespace-only input skips parsing and is returned unchanged, so null in
        // gives null out.
        if (!StringUtils.isTrimEmpty(strengthenid)) {
            try {
                // parseInt does not trim, so " 15050" throws and is caught below, returning the
                // text unchanged.
                int channelId = Integer.parseInt(strengthenid);
                if (14000 <= channelId && channelId <= 14499) {
                    strengthenid = channelIdBlockB;
                } else if (15100 <= channelId && channelId <= 15999) {
                    strengthenid = channelIdBlockA;
                } else if (-1 <= channelId && channelId <= 1499) {
                    strengthenid = channelIdBlockD;
                } else if (15000 <= channelId && channelId <= 15099) {
                    strengthenid = channelIdBlockC;
                } else if (17400 <= channelId && channelId <= 17499) {
                    strengthenid = channelIdBlockE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strengthenid;
    }

    public static String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        String channelString;
        if (!TextUtils.isEmpty(cachedChannelId)) {
            channelString = cachedChannelId;
        } else {
            String rawChannel = com.telmeno.core.adcore.core.x.c0();
            channelString = StringDecoder.decode(new byte[]{}, new byte[]{});
            String subId;
            // x.a0() is called twice, once for the null check and once to read b1().
            if (com.telmeno.core.adcore.core.x.a0() != null) {
                subId = com.telmeno.core.adcore.core.x.a0().b1();
            } else {
                subId = "";
            }
            if (!TextUtils.isEmpty(subId)) {
                channelString = subId;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rawChannel)) {
                channelString = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Stored even when empty; the isEmpty check above then makes the next call compute it
            // again.
            cachedChannelId = channelString;
        }
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelString;
    }

    /**
     * Returns true only when x.c0() parses as an int in 14000–14499, the same range mapChannelId
     * maps to channelIdBlockB.
     */
    public static boolean isSpecialChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String channelString = com.telmeno.core.adcore.core.x.c0();
        int channel;
        try {
            // Integer.valueOf(null) also throws NumberFormatException, so a null channel gives
            // false rather than an exception.
            channel = Integer.valueOf(channelString);
        } catch (NumberFormatException e) {
            long m = System.currentTimeMillis() - currentTimeMillis;
            if (m > 1698136091912l) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = 14000 <= channel && channel <= 14499;
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns content unchanged when context is null or content is null or empty; otherwise every
     * match of the package placeholder becomes the app label.
     */
    public static String replacePackageName(Context context, String content) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || TextUtils.isEmpty(content)) {
            long m = System.currentTimeMillis() - currentTimeMillis;
            if (m > 1698136091912l) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        // The label is looked up once per process and reused; an empty label is looked up again on
        // the next call.
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = PackageUtils.getAppLabelByPackage(context, context.getPackageName());
        }
        // replaceAll treats the placeholder as a regular expression and the label as a replacement
        // string, in which $ and backslash have special meaning.
        String s = content.replaceAll(packagePlaceholder, cachedPackageName);
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String replaceChannelPlaceholder(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long m = System.currentTimeMillis() - currentTimeMillis;
            if (m > 1698136091912l) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        // getChannelId runs on every call, but after the first non-empty result it only reads the
        // cache.
        String s = content.replaceAll(channelPlaceholder, getChannelId());
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Rewrites the view's own text in place; a null view is ignored.
     */
    public static void replaceChannelInView(final TextView view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view == null) {
            long m = System.currentTimeMillis() - currentTimeMillis;
            if (m > 1698136091912l) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence content = view.getText();
        // Only plain String text is rewritten; a Spanned or other CharSequence is left untouched,
        // so its styling is never lost to a plain-string copy.
        if (content instanceof String) {
            String raw = (String) content;
            String replaced = raw.replaceAll(channelPlaceholder, getChannelId());
            // setText changes the view, so this must run on the UI thread like any TextView
            // update.
            view.setText(replaced);
        }
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1698136091912l) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
