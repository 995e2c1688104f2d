/*
 * Callback pair that is called when a context attaches and when it detaches, each time with a
 * login listener.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {

    void onAttach(Context p1, WeixinLoginListener p2);

    void onDetach(Context p1, WeixinLoginListener p2);
}
