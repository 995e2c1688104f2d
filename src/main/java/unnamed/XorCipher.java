/*
 * Decrypting XORs the bytes and reads the result as UTF-8, and encrypting encodes the string as
 * UTF-8 and then XORs it. isSupported accepts any argument.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * XOR with a repeating key, applied in place; the same operation encrypts and decrypts.
 */
public final class XorCipher implements StringCipher {

    private static byte[] xor(byte[] msg, byte[] key) {
        final int s = msg.length;
        final int k = key.length;
        // An empty key skips the loop, leaving the message unchanged.
        for (int xx = 0, yy = 0; xx < s && k > 0; ++xx, ++yy) {
            // Wraps the key index, e.g. key length 3 over a 5-byte message uses key bytes 0, 1, 2,
            // 0, 1.
            yy = (yy >= k) ? 0 : yy;
            msg[xx] ^= key[yy];
        }
        return msg;
    }


    @Override
    public String decrypt(byte[] msg, byte[] key) {
        // The caller's array is modified in place before decoding.
        return new String(xor(msg, key), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encrypt(String msg, byte[] key) {
        // getBytes yields a new array, so the in-place XOR never touches the string itself.
        byte[] data = msg.getBytes(StandardCharsets.UTF_8);
        return xor(data, key);
    }

    @Override
    public boolean isSupported(String obfuscation) {
        return true;
    }
}
