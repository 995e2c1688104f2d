/*
 * Declares one method that turns an input string into a generated string.
 */
package unnamed;

public interface TokenGenerator {
   String generate(String input);
}
