// Stand-in for the maker's SDK (com.telmeno.core): encodes and decodes its API bodies (AES) and signs its headers (HMAC-SHA256), with its key.
package com.telmeno.core.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncodeUtils {
    public static String encode(String data) {
        return AESUtils.encrypt(data);
    }

    public static String decode(String data) {
        return AESUtils.decrypt(data);
    }

    public static String sign(JSONObject header) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AESUtils.KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(header.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
