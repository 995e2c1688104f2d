package unnamed;

import android.content.Context;

/**
 * A link of the URL handler chain.
 */
public interface Handler2 {

    boolean handle(Context context, String url);

    void setNext(Handler2 next);

    Handler2 getNext();
}
