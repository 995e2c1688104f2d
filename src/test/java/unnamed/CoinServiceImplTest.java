/*
 * Replaces CoinServiceImpl's private apiClient by reflection with a CoinApiClient whose
 * getCoinConfig answers at once with an empty JSON object. It then checks that the service's
 * success callback still runs exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinServiceImplTest {

    @Test
    public void coinConfigReplyWithoutTheConfigObjectStillAnswersTheCaller() throws Exception {
        CoinServiceImpl service = new CoinServiceImpl();
        Field apiClient = CoinServiceImpl.class.getDeclaredField("apiClient");
        apiClient.setAccessible(true);
        // a server that answers the coin config request with a reply that holds no config object
        apiClient.set(service, new CoinApiClient(RuntimeEnvironment.getApplication()) {
            @Override
            public void getCoinConfig(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
                // The client answers synchronously on the test thread, before getCoinConfig
                // returns.
                listener.onResponse(new JSONObject());
            }
        });
        List<CoinConfig> results = new ArrayList<>();
        // Successes are collected in results; the error callback ignores what it gets.
        service.getCoinConfig("user", results::add, resp -> { });
        // The service may deliver its answer through the main looper, so the looper is idled
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer: it is neither dropped nor delivered twice.
        assertEquals(1, results.size());
    }
}
