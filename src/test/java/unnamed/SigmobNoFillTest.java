/*
 * Drives Sigmob ad workers built by SigmobAdLoaderFactory under Robolectric, where nothing is
 * filled, and counts listener callbacks through a dynamic proxy of IAdListener. The first test
 * loads feed (adType 4) and reward (adType 2) workers, each with a real and an empty position id,
 * and expects one onAdFailed per load. The second loads splash, reward and interstitial workers,
 * calls doShow on each while unfilled and expects three onAdShowFailed calls. It then fires the
 * splash SDK listener's show-error callback by reflection and expects a fourth failure, with the
 * recorded message starting with the error code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Sigmob's workers, made by the loader factory: a no-fill, and a show that can't be made, reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class SigmobNoFillTest {

    @Test
    public void feedAndRewardNoFillReachTheListener() {
        List<String> failed = new ArrayList<>();
        // The proxy answers every IAdListener method and records only onAdFailed; it returns null
        // for all calls, which suits void methods.
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdFailed")) failed.add((String) args[0]);
                    return null;
                });
        // the source type of Sigmob is a hidden name, which reads as ""
        SigmobSource sigmob = new SigmobSource("", "app", "key");
        // Each pair is the adType written into the JSON and the position id passed to the factory;
        // the test expects a failure from the empty ids as well.
        String[][] loads = {{"4", "feed-1"}, {"4", ""}, {"2", "reward-1"}, {"2", ""}};
        for (String[] load : loads) {
            // Gson builds the config item from JSON holding only adType; every other field keeps
            // its default.
            PositionConfigBean.PositionConfigItem item = new Gson().fromJson("{\"adType\":" + load[0] + "}",
                    PositionConfigBean.PositionConfigItem.class);
            AdLoader loader = SigmobAdLoaderFactory.create(RuntimeEnvironment.getApplication(), sigmob, item, listener, null, load[1]);
            loader.load();
            // Runs the tasks posted to the main looper, so a failure delivered there reaches the
            // listener before the next load.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One failure per load: four in all.
        assertEquals(loads.length, failed.size());
    }

    @Test
    public void showOfAnUnfilledAdOrAShowErrorReachesTheListener() throws Exception {
        List<String> showFailed = new ArrayList<>();
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> {
                    // Records only onAdShowFailed, whichever worker reports it.
                    if (method.getName().equals("onAdShowFailed")) showFailed.add(method.getName());
                    return null;
                });
        SigmobSource sigmob = new SigmobSource("", "app", "key");
        List<AdLoader> loaders = new ArrayList<>();
        // The casts below show adType 1 is built as a splash, 2 as a reward video and 3 as an
        // interstitial.
        for (String adType : new String[]{"1", "2", "3"}) {
            PositionConfigBean.PositionConfigItem item = new Gson().fromJson("{\"adType\":" + adType + "}",
                    PositionConfigBean.PositionConfigItem.class);
            AdLoader loader = SigmobAdLoaderFactory.create(RuntimeEnvironment.getApplication(), sigmob, item, listener, null, "pos-" + adType);
            loader.load();
            shadowOf(Looper.getMainLooper()).idle();
            loaders.add(loader);
        }
        ((SigmobSplashAd) loaders.get(0)).doShow(null);
        ((RewardVideoSource) loaders.get(1)).doShow(null);
        ((SigmobInterstitialAd) loaders.get(2)).doShow(null);
        // One show failure per unfilled worker.
        assertEquals(3, showFailed.size());

        // the splash SDK reports a show error
        Field splashAd = SigmobSplashAd.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        Object ad = splashAd.get(loaders.get(0));
        Field splashListener = ad.getClass().getDeclaredField("listener");
        splashListener.setAccessible(true);
        ((WindSplashADListener) splashListener.get(ad)).onSplashAdShowError(new WindAdError(-7, "render failed"), "pos-1");
        // The show error is reported on top of the three earlier failures.
        assertEquals(4, showFailed.size());
        // and is recorded as the splash's show failure
        Field failMessage = AdLoader.class.getDeclaredField("failMessage");
        failMessage.setAccessible(true);
        // The stored message should begin with the error code, here "-7".
        assertTrue(((String) failMessage.get(loaders.get(0))).startsWith("-7"));
    }
}
