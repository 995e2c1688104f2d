/*
 * Contract for loading one ad source with an AdLoader and reporting a string result code to a
 * listener.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdSourceLoader {
    void load(AdLoader adLoader, ResultListener listener);

    int getStatus();

    void setResultListener(ResultListener mResultListener);

    interface ResultListener {
        void onResult(String code);
    }
}
