/*
 * decoder returns the standard java.util decoder. Encoder.configure returns the same encoder
 * unchanged, and encode gives standard padded Base64.
 */
package unnamed;

import java.util.Base64;

/**
 * Base64 编解码
 */
public class EncodingUtils {

    public static Base64.Decoder decoder() {
        return Base64.getDecoder();
    }

    public static Encoder encoder() {
        return new Encoder();
    }

    public static class Encoder {
        public Encoder configure() {
            return this;
        }

        public String encode(byte[] data) {
            return Base64.getEncoder().encodeToString(data);
        }
    }
}
