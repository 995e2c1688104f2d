/*
 * Callback that receives one int index from the code that calls it.
 */
package unnamed;

public interface IntListener {
    void onIndex(int index);
}
