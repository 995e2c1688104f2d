/*
 * Computes message digests and renders them as hexadecimal text. hashString digests a string's
 * bytes and hands the result to toHexString, which builds the text two characters per byte through
 * byteToHex and the hexDigits table. fileDigest memory-maps a whole file read-only, digests it,
 * and formats the digest through BigInteger, zero-padded to twice the digest length. Algorithm
 * names are produced by StringDecoder on each call, and failures are printed rather than thrown.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * Sixteen entries indexed by a 4-bit value from 0 to 15; byteToHex reads two entries per byte,
     * so the table needs exactly 16 elements or index 15 goes out of bounds.
     */
    private static final String[] hexDigits = {StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})};

    public static String hashString(String s) {
        MessageDigest digest;
        String resultString = null;
        try {
            // A null s throws a NullPointerException here, which is caught, so the method returns
            // null because resultString is still unset.
            resultString = new String(s);
            digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so the same text can give different
            // digests where the default differs.
            return toHexString(digest.digest(resultString.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only on failure: it returns the original text unhashed if the error came after
        // the copy (for example an unknown algorithm), or null if s was null.
        return resultString;
    }
    /**
     * Output length is always twice the input length, so an empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer resultSb = new StringBuffer();
        for(int i = 0; i < bytes.length; i ++) {
            resultSb.append(byteToHex(bytes[i]));
        }
        return resultSb.toString();
    }
    private static String byteToHex(byte b) {
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example, b = -1
        // becomes n = 255, which splits into d1 = 15 and d2 = 15, and b = 26 splits into d1 = 1
        // and d2 = 10.
        int n = b;
        if(n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String fileDigest(File file) {
        FileInputStream in = null;
        MessageDigest digester;
        String result = null;

        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel
                    .MapMode.READ_ONLY, 0, file.length());

            digester = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digester.update(byteBuffer);

            // Signum 1 keeps the value positive even when the first digest byte has its high bit
            // set.
            BigInteger bigInteger = new BigInteger(1, digester.digest());
            // BigInteger drops leading zero bytes, so the width puts them back; a 16-byte digest
            // gives the pattern "%032x".
            result = String.format("%0" + digester.getDigestLength() * 2 + "x", bigInteger);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
