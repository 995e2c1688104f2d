/*
 * Encrypts and decrypts strings with a symmetric cipher whose key algorithm and transformation
 * names are decoded at runtime; ciphertext is carried as Base64 text. Both methods run the key and
 * the IV through padKey before converting them to bytes. So the same key and IV strings given to
 * encrypt and decrypt produce matching ciphers.
 */
package com.syvetor.base.utils;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    // 不足16位时在前面补齐，超过16位时截取前16位
    private static String padKey(String source) {
        // padding is the length minus 16. A 10-character key gives -6, so six decoded filler
        // strings are prepended. A 20-character key gives 4, so only its first 16 characters are
        // kept.
        int padding = source.length() - 16;

        if (padding < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -(padding); i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return sb.append(source).toString();

        } else {
            return padding > 0 ? source.substring(0, 16) : source;
        }
    }

    /**
     * 解密
     *
     * @param content 内容
     * @param key     密钥
     * @param iv      初始向量
     */
    public static String decrypt(String content, String key, String iv) throws Exception {
        // getBytes uses the platform default charset, so the key is 16 bytes only when each of its
        // 16 characters encodes to a single byte.
        byte[] raw = padKey(key).getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(padKey(iv).getBytes()));

        // content must be Base64 text such as encrypt produces. Any failure from decoding or
        // doFinal propagates, since the method declares throws Exception.
        byte[] original = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));

        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 加密
     *
     * @param content 内容
     * @param key     密钥
     * @param iv      初始向量
     */
    public static String encrypt(String content, String key, String iv) throws Exception {
        byte[] raw = padKey(key).getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(padKey(iv).getBytes()));

        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));

        // NO_WRAP keeps the Base64 output on one line; decrypt reads it back with DEFAULT.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }


}
