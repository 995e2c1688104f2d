/*
 * Persists one JSONObject as a string under a single key of a PrefsHelper store bound to the
 * application held by AdCoreConfig. save overwrites the stored value and load parses it back.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final PrefsHelper store;

    /**
     * The store is bound to whatever application AdCoreConfig holds at construction time.
     */
    public JsonStore() {
        store = new PrefsHelper(AdCoreConfig.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void save(JSONObject data) {
        long startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data.toString());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091989L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty object when nothing is stored and the parsed object when the text is valid.
     * It returns null when the stored text fails to parse, because the catch leaves jsonObject
     * unset.
     */
    public JSONObject load() {
        long startTime = System.currentTimeMillis();
        String datas = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(datas)) {
            // json is empty, return empty object
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(datas);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091989L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
