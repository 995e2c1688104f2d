/*
 * Holds a keyed string value with a code and an absolute expiry time in epoch milliseconds.
 */
package unnamed;

/**
 * 过期缓存
 */
class ExpiringValue {
    int code;
    long expireTime;
    String key;
    String value;

    ExpiringValue(String key) {
        this.key = key;
    }

    void setCode(int code) {
        this.code = code;
    }

    void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    void setValue(String value) {
        this.value = value;
    }

    boolean isValid() {
        // The expiry must be strictly later than now; the default of 0 and clearExpiry both make
        // the value invalid.
        return expireTime > System.currentTimeMillis();
    }

    void clearExpiry() {
        expireTime = 0;
    }
}
