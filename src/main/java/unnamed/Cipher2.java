package unnamed;

/**
 * A string cipher keyed by a byte array (see {@link XorCipher}).
 */
public interface Cipher2 {

    String decrypt(byte[] msg, byte[] key);

    byte[] encrypt(String msg, byte[] key);

    boolean isSupported(String obfuscation);
}
