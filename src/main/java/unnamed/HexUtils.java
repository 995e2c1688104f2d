/*
 * Formats one byte as lowercase hexadecimal text, left-padded with zeros to a requested width.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {

    static final byte[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    public static String toHex(byte b, int digits) {
        StringBuilder result = new StringBuilder();
        byte[] temp = new byte[2];
        // Masking turns a negative byte into 0 to 255, so -1 becomes 255 and yields "ff" instead
        // of an out-of-range table index.
        int i = b & 0xFF;
        temp[0] = HEX_DIGITS[i >>> 4];
        temp[1] = HEX_DIGITS[i & 0xf];
        try {
            String hex = new String(temp, "ASCII");
            // The hex text is always two characters, so only digits above 2 pad: byte 10 with
            // digits 4 gives "000a", while digits 0 to 2 leave "0a".
            if (hex.length() < digits) {
                int zeros = digits - hex.length();
                for (int j = 0; j < zeros; j++) {
                    result.append('0');
                }
            }
            result.append(hex);
        } catch (UnsupportedEncodingException unexpected) {
            // The checked encoding exception is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(unexpected);
        }
        return result.toString();
    }
}
