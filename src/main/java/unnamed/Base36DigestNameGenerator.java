/*
 * Turns a URI into a file name by hashing its bytes with MessageDigest and writing the hash as a
 * non-negative base-36 number. generate relies on digest, which logs the exception and returns
 * null when the algorithm is unavailable.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Base36DigestNameGenerator implements TokenGenerator {

    private static final String DIGEST_ALGORITHM = "";

    private static final int RADIX = 36;

    private byte[] digest(byte[] bytes) {
        byte[] digest = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(DIGEST_ALGORITHM);
            messageDigest.update(bytes);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            com.nostra13.universalimageloader.utils.L.e(e);
        }
        return digest;
    }

    @Override
    public String generate(String uri) {
        // getBytes uses the platform default charset, so the same URI can hash differently across
        // charsets.
        byte[] digest = digest(uri.getBytes());
        // BigInteger(byte[]) reads the hash as two's complement, so abs() drops a sign set by a
        // leading high bit; the single byte 0xFF reads as -1 and becomes "1".
        return new BigInteger(digest).abs().toString(RADIX);
    }
}
