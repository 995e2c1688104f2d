/*
 * Turns byte arrays back into strings through one shared XorCipher, using the key given with each
 * call.
 */
package com.syvetor.vipgift;

import unnamed.XorCipher;

/**
 * 字符串解码工具：将字节数组按密钥还原为字符串。
 */
public final class StringDecoder {
    private static final XorCipher decoder = new XorCipher();

    public static String decode(byte[] payload, byte[] key) {
        return decoder.decrypt(payload, key);
    }
}
