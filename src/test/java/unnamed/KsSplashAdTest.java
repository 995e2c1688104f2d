/*
 * Builds a KsSplashAd with a proxy listener that records each called method name. It sets the
 * private splashAd field by reflection to a filled splash whose getView returns a plain View and
 * keeps the interaction listener it receives. After the loader shows the splash, the test reports
 * a show error through that listener and expects onAdShowFailed as the only listener call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Kuaishou's splash: what the SDK reports while its view shows reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class KsSplashAdTest {

    @Test
    public void showErrorReachesTheListener() throws Exception {
        List<String> calls = new ArrayList<>();
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorkerParams params = new AdWorkerParams();
        // The params carry a banner container for the show to use.
        params.setBannerContainer(new FrameLayout(activity));
        KsSplashAd loader = new KsSplashAd(activity, null, null, listener, params, "pos-7");
        // a splash the SDK has filled
        List<KsSplashScreenAd.SplashScreenAdInteractionListener> shown = new ArrayList<>();
        KsSplashScreenAd filled = new KsSplashScreenAd() {
            @Override
            public Map<String, Object> getMediaExtraInfo() {
                return Collections.emptyMap();
            }

            @Override
            public View getView(android.content.Context context, SplashScreenAdInteractionListener interaction) {
                // Kept so the test can fire SDK events on the listener that doShow passed in.
                shown.add(interaction);
                return new View(context);
            }
        };
        Field splashAd = KsSplashAd.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        // Setting splashAd directly lets doShow act as if a load had succeeded.
        splashAd.set(loader, filled);

        loader.doShow(activity);
        // doShow must have called getView, or get(0) throws IndexOutOfBoundsException.
        shown.get(0).onAdShowError(-1, "render failed");
        // Exactly one call, so the error is not also reported through another listener method.
        assertEquals(Collections.singletonList("onAdShowFailed"), calls);
    }
}
