/*
 * Encrypts and decrypts byte arrays with AES-128/CBC/PKCS5 padding, framing output as one version
 * byte, a fresh random 16-byte IV, then the ciphertext. Both directions build their Cipher through
 * cipher, so the key is derived from KEY the same way each time.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务端交换的数据加解密：AES/CBC，密文格式为 [版本(1字节)][IV(16字节)][密文]
 */
public class CipherUtils {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int IV_LENGTH = 16;

    public static byte[] encrypt(byte[] data, int version) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data);
            byte[] out = new byte[1 + IV_LENGTH + body.length];
            // Only the low 8 bits of version survive the cast, so 256 is stored as 0; decrypt
            // skips this byte without checking it.
            out[0] = (byte) version;
            System.arraycopy(iv, 0, out, 1, IV_LENGTH);
            System.arraycopy(body, 0, out, 1 + IV_LENGTH, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            byte[] iv = Arrays.copyOfRange(data, 1, 1 + IV_LENGTH);
            // A corrupt body or a different key usually fails the padding check and surfaces as
            // IllegalStateException.
            return cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, 1 + IV_LENGTH, data.length - 1 - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        // The first 16 of SHA-256's 32 digest bytes select AES-128; the digest is recomputed on
        // every call.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(KEY.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
