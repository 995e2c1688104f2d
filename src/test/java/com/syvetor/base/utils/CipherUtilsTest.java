/*
 * Checks that CipherUtils.encrypt, given a number, stores that number in the first byte and gives
 * a different result each time for the same input, and that decrypt restores the exact bytes,
 * Chinese text included.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class CipherUtilsTest {

    @Test
    public void encryptedPayloadDecryptsBackAndHidesThePlainText() {
        byte[] plain = "{\"a\":1,\"b\":\"\u4e2d\u6587\"}".getBytes(StandardCharsets.UTF_8);
        byte[] first = CipherUtils.encrypt(plain, 3);
        byte[] second = CipherUtils.encrypt(plain, 3);

        assertArrayEquals(plain, CipherUtils.decrypt(first));
        assertArrayEquals(plain, CipherUtils.decrypt(second));
        assertEquals(3, first[0]);
        assertFalse(Arrays.equals(first, second));
        // ISO-8859-1 maps every byte to one char, so the search sees the raw output.
        assertFalse(new String(first, StandardCharsets.ISO_8859_1).contains("\"a\":1"));
    }
}
