package unnamed;

import android.content.Context;

/**
 * A link of the URL handler chain.
 */
public interface UrlHandler {

    /**
     * True when this link handled the url; otherwise getNext() can be asked.
     */
    boolean handle(Context context, String url);

    void setNext(UrlHandler next);

    UrlHandler getNext();
}
