/*
 * Merges query parameters into a URL string. Keys that are missing or empty in the URL are
 * appended through Uri.Builder, and keys that already hold a non-empty value are rewritten in
 * place by a regular-expression replace.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class UrlParams {
    public static String appendParams(String url, Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        Uri srcUri = Uri.parse(url);
        Uri.Builder uriBuilder;
        Map<String, String> addParams = new HashMap<>();
        // Presence is always checked against the URL as it was first parsed; replacements change
        // the string but not srcUri.
        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String value = srcUri.getQueryParameter(key);
            // A key with an empty value, such as a=, counts as missing. The new value is then
            // appended, and the empty a= stays in the URL as well.
            if (TextUtils.isEmpty(value)) {
                addParams.put(key, item.getValue());
            } else {
                url = replaceParam(url, key, item.getValue());
            }
        }
        // Appended values are encoded by appendQueryParameter, while replaced values are inserted
        // into the string as given.
        if (addParams.size() > 0) {
            uriBuilder = Uri.parse(url).buildUpon();
            // Entries come from a HashMap, so the appended parameters need not follow the order of
            // params.
            for (Map.Entry<String, String> item : addParams.entrySet()) {
                uriBuilder.appendQueryParameter(item.getKey(), item.getValue());
            }
            url = uriBuilder.toString();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091913L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
    
    /**
     * Returns url unchanged if url or param is empty. Otherwise every match of a pattern built
     * from decoded text around the key is replaced. The key goes into the pattern unquoted, so
     * regex characters in it change what matches, while quoteReplacement keeps any $ or \ in the
     * new text literal.
     */
    private static String replaceParam(String url, String param, String newValue) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            url = url.replaceAll(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + param + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(param + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091913L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
