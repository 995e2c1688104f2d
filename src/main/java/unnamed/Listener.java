/*
 * Callback for a GamePageConfig result: the data on success, or a String on failure.
 */
package unnamed;

public interface Listener {
    void onSuccess(GamePageConfig data);

    void onFailure(String obj);
}
