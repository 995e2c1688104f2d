/*
 * Holds a string value and an int code, with an expiry set at construction to 86,400,000 ms (24
 * hours) after the current time; all fields are public and mutable.
 */
package unnamed;

class ValueData {
    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        this.expiredAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    public String value;
    public int code;
    public long expiredAt;
}
