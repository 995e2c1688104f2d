/*
 * Checks that loading a native express banner with no activity hands the SDK's NativeExpressAD
 * constructor the application context. A Robolectric shadow replaces that constructor and stores
 * its context argument in a static field, which the test compares by identity after loadAd.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The GDT express banner hands the SDK a context even when no activity is open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeExpressBannerAdTest.ShadowExpressAD.class, instrumentedPackages = "com.qq.e.ads.nativ")
public class NativeExpressBannerAdTest {

    /**
     * Stands in for NativeExpressAD's constructor so no SDK code runs; the instrumentedPackages
     * setting lets Robolectric shadow this class even though it is outside the Android framework.
     */
    @Implements(NativeExpressAD.class)
    public static class ShadowExpressAD {
        /**
         * Static because the test reads it after the shadow instance is gone; it is never reset,
         * so it holds the context from the last construction.
         */
        static Context context;

        @Implementation
        protected void __constructor__(Context context, ADSize adSize, String posId, NativeExpressAD.NativeExpressADListener listener) {
            ShadowExpressAD.context = context;
        }
    }

    @Test
    public void loadWithoutActivityUsesTheApplication() {
        Context app = RuntimeEnvironment.getApplication();
        // Every argument between the context and the position id is null, so the loader has only
        // the application to pass on.
        new NativeExpressBannerAd(app, null, null, null, null, "banner-1").loadAd();
        // assertSame needs the very same object, so a wrapped or different context fails the test.
        assertSame(app, ShadowExpressAD.context);
    }
}
