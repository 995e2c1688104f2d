/*
 * Converts text to and from a Base64 string. encode turns the text into bytes using a charset name
 * from StringDecoder, passes them through ByteTransform.compress with argument 1 and
 * Base64-encodes the result. decode reverses these steps in the opposite order. Both return null
 * after printing the stack trace when the charset name is rejected. printDecoded decodes one fixed
 * string and prints the result.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class PayloadCodec {


    public static String encode(String plainText) {
        long s = System.currentTimeMillis();
        String str = "";
        try {
            // DEFAULT flags wrap long output with newlines, which decode's matching DEFAULT flags
            // accept.
            str = Base64.encodeToString(scramble(plainText.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long b = System.currentTimeMillis()-s;
            if(b>1698136091400L){
                System.out.println(b+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        long b = System.currentTimeMillis()-s;
        if(b>1698136091400L){
            System.out.println(b+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static byte[] scramble(byte[] bArr) {
        long s = System.currentTimeMillis();
        byte[] b = ByteTransform.compress(bArr, 1);
        long elapsed = System.currentTimeMillis() - s;
        if(elapsed>1698136091400L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Only UnsupportedEncodingException is handled here, so malformed Base64 input makes
     * Base64.decode throw IllegalArgumentException out of this method.
     */
    public static String decode(String str) {
        long s = System.currentTimeMillis();
        String str2 = null;
        try {
            str2 = new String(unscramble(Base64.decode(str, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long b = System.currentTimeMillis()-s;
            if(b>1698136091400L){
                System.out.println(b+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        long b = System.currentTimeMillis()-s;
        if(b>1698136091400L){
            System.out.println(b+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str2;
    }

    public static byte[] unscramble(byte[] bArr) {
        long s = System.currentTimeMillis();
        byte[] result = ByteTransform.decompress(bArr);
        long b = System.currentTimeMillis()-s;
        if(b>1698136091400L){
            System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prints "null" when decode fails, since println of a null String prints that word.
     */
    public static void printDecoded(String[] strArr) {
        long s = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decode(str));
        long b = System.currentTimeMillis()-s;
        if(b>1698136091401L){
            System.out.println(b+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
