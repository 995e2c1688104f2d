package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.sigmobcore.SigmobSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Sigmob's native feed and reward video workers, made by the loader factory: a no-fill reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class SigmobNoFillTest {

    @Test
    public void feedAndRewardNoFillReachTheListener() {
        // Collects the first argument of every onAdFailed call.
        List<String> failed = new ArrayList<>();
        // The handler returns null for every method, so IAdListener methods called here must not
        // return a primitive, or Proxy throws NullPointerException.
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdFailed")) failed.add((String) args[0]);
                    return null;
                });
        // the source type of Sigmob is a hidden name, which reads as ""
        SigmobSource sigmob = new SigmobSource("", "app", "key");
        // Each pair is an adType and a position id. Feed (4) and reward (2) are each loaded once
        // with an id and once blank, and every load must fail.
        String[][] loads = {{"4", "feed-1"}, {"4", ""}, {"2", "reward-1"}, {"2", ""}};
        for (String[] load : loads) {
            // Gson fills in only adType, and every other field keeps its default.
            PositionConfigBean.PositionConfigItem item = new Gson().fromJson("{\"adType\":" + load[0] + "}",
                    PositionConfigBean.PositionConfigItem.class);
            AdLoader loader = SigmobAdLoaderFactory.create(RuntimeEnvironment.getApplication(), sigmob, item, listener, null, load[1]);
            loader.load();
            // Runs the callbacks posted to the main looper so each failure arrives before the next
            // load.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one failure per load: none lost and none reported twice.
        assertEquals(loads.length, failed.size());
    }
}
