/*
 * Callback that receives a MessageEvent, declared non-null, through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface MessageEventListener {
    void onResult(@NonNull MessageEvent event);

}
