/*
 * Subclasses supply the Encryptor. postRequest puts the encrypted text into a one-field JSON
 * object, queues a POST on the shared request queue and passes the outcome to the callback.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.RequestQueues;
import com.telmeno.core.base.net.ResponseCallback;

import org.json.JSONObject;

/**
 * Posts a JSON body encrypted with the holder's {@link Encryptor}.
 */
public abstract class StoreHolderBase<T> {

    protected abstract Encryptor createStore();

    protected Encryptor getStore() {
        // Calls createStore each time, so every request gets whatever Encryptor the subclass
        // returns on that call.
        return createStore();
    }

    @SuppressWarnings("unchecked")
    protected void postRequest(String host, String path, String json, ResponseCallback<T> callback) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStore().encrypt(json));
            // The response reaches onSuccess as T through an unchecked cast, so callbacks should
            // expect a JSONObject; errors pass only their message, which may be null.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, host + path, body,
                    response -> callback.onSuccess((T) response),
                    error -> callback.onFail(error.getMessage()));
            RequestQueues.getInstance(AdCoreConfig.getApplication()).add(request);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }
}
