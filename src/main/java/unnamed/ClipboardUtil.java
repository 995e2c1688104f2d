/*
 * Reads and writes the device's primary clipboard through two static helpers, each taking a
 * Context to look up the clipboard system service. The reader checks the manager, then the clip,
 * then the item count, then the first item, and returns null at the first missing step; otherwise
 * it returns that item's text. The writer wraps the given text in a plain-text clip and sets it
 * only when a manager was found. No state is kept between calls.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

/**
 * 剪切板工具类
 */
public class ClipboardUtil {

    /**
     * 获取剪切板文本
     *
     * @param context 安卓上下文
     * @return 剪切板文本
     */
    public static String getClipboardText(Context context) {
            long start = System.currentTimeMillis();
            // The service name comes from StringDecoder.decode, and the result is cast straight to
            // ClipboardManager; a null lookup result is handled by the check below.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cmb == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A null primary clip ends the read with null, so getItemCount below is never called
            // on null.
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // An empty clip would make getItemAt(0) fail, so zero items also yields null.
            if (clipData.getItemCount() <= 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Only the first item is read; later items of a multi-item clip are ignored.
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1698136092157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136092157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        // 非文本内容(如URI)时 getText() 为 null
        CharSequence text = item.getText();
        // toString gives callers a plain String even when the clip text is a styled CharSequence.
        return text == null ? null : text.toString();

    }

    /**
     * 复制到剪切板
     *
     * @param context 安卓上下文
     * @param text    文本
     */
    public static void copyToClipboard(Context context, String text) {
            long start = System.currentTimeMillis();
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{},
                    new byte[]{}), text);
            // Without a manager the prepared clip is simply dropped, and the method returns
            // normally with no sign that nothing was copied.
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1698136092157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }


}
