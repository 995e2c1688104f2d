/*
 * Turns a data string into an encrypted string; implementations choose how.
 */
package unnamed;

public interface Encryptor {

    String encrypt(String data);
}
