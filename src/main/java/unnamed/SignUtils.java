/*
 * Encrypts and decrypts strings with a symmetric cipher keyed by a 16-character string, passing
 * ciphertext as encoded text. The cipher and key algorithm names, and every message printed, come
 * from StringDecoder at run time. Both methods return an empty string for a missing or
 * wrong-length key and for any failure in the cipher or encoding steps. An empty result therefore
 * cannot be told apart from an empty plaintext or ciphertext.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.syvetor.vipgift.StringDecoder;

public class SignUtils {

    /**
     * Expects input produced by encrypt with the same key: EncodingUtils decodes it to bytes
     * before the cipher runs, and the result is read as UTF-8.
     */
    public static String decrypt(String input, String keyParam) {
        long startTime = System.currentTimeMillis();
        if (keyParam == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds are printed only above this fixed threshold; the same check
            // closes every exit path of both methods.
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Length is counted in chars while the key bytes are UTF-8, so only 16 single-byte chars
        // give a 16-byte key.
        if (keyParam.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Key and Transformation
            byte[] keyBytes = keyParam.getBytes(StandardCharsets.UTF_8);
            // The key spec algorithm must suit the transformation named on the next line; both
            // names are decoded on each call.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec); // Initialize the cipher

            // Decrypt the input
            byte[] decryptedData = cipher.doFinal(EncodingUtils.decoder().decode(input));

            // Convert the decrypted byte array to a string
            String decryptedString = new String(decryptedData, StandardCharsets.UTF_8.name());

            // Log the elapsed time if it exceeds a certain threshold
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decryptedString;
        } catch (Exception e) {
            // Handle any exceptions
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Any exception from decoding, cipher setup or doFinal ends here.
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Takes the key first and the plaintext second, the reverse of decrypt's argument order.
     */
    public static String encrypt(String keyParam, String input) {
        long startTime = System.currentTimeMillis();
        if (keyParam == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (keyParam.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        // A null input throws inside this try and, like other failures, returns an empty string.
        try {
            // Create the cipher
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset while decrypt reads key and text as
            // UTF-8; the two agree where the default is UTF-8, as on Android.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyParam.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec); // Initialize the cipher with encryption mode

            // Encrypt the provided string
            byte[] encryptedBytes = cipher.doFinal(input.getBytes());

            // Encode the encrypted bytes to a string
            String encryptedString = EncodingUtils.encoder().configure().encode(encryptedBytes);

            // Log the elapsed time if it exceeds a certain threshold
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encryptedString;
        } catch (Exception e) {
            // Handle any exceptions
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1698136092915L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }
}
