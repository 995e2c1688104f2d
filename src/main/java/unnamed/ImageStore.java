/*
 * Declares a nested callback that receives copy progress as current and total counts.
 */
package unnamed;

public interface ImageStore {

    interface WriteOptions {
        boolean onBytesCopied(int current, int total);
    }
}
