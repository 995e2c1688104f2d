package unnamed;

/**
 * A string cipher keyed by a byte array (see {@link XorCipher}).
 */
public interface StringCipher {

    String decrypt(byte[] msg, byte[] key);

    /**
     * Encryption and decryption use the same key bytes.
     */
    byte[] encrypt(String msg, byte[] key);

    /**
     * Reports whether this cipher handles the scheme named by the argument.
     */
    boolean isSupported(String obfuscation);
}
