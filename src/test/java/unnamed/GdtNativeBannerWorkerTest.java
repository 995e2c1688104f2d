/*
 * Builds a GdtNativeBannerWorker with null source, config, listener and params, and checks that
 * AdSourceTypeHelper resolves it as BANNER. It then wraps an ad container placed between two
 * sibling views and checks where the wrapper and the layout params end up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telmeno.core.adcore.ad.loader.AdSourceTypeHelper;
import com.telmeno.core.adcore.ad.view.style.AdRender;
import com.telmeno.core.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** GDT's native banner: reported as a banner, and its wrapped container keeps its place in the page. */
@RunWith(RobolectricTestRunner.class)
public class GdtNativeBannerWorkerTest {

    @Test
    public void bannerIsABannerAndItsWrappedContainerKeepsPlaceAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Null params send wrapperRender down the parent's path, which is what the layout checks
        // below exercise.
        GdtNativeBannerWorker worker = new GdtNativeBannerWorker(activity, null, null, null, null, "pos-3");
        assertEquals(AdSourceType.BANNER, AdSourceTypeHelper.resolve(worker));

        LinearLayout page = new LinearLayout(activity);
        FrameLayout adContainer = new FrameLayout(activity);
        page.addView(new View(activity));
        // 300x120 with a 16 px top margin, so a lost or rebuilt params object would show up in the
        // checks.
        LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(300, 120);
        size.topMargin = 16;
        page.addView(adContainer, size);
        page.addView(new View(activity));
        // A dynamic proxy AdRender: getAdContainer returns adContainer, and every other method
        // returns null.
        AdRender render = (AdRender) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdRender.class},
                (proxy, method, args) -> method.getName().equals("getAdContainer") ? adContainer : null);

        worker.wrapperRender(render);
        // The wrapper takes index 1, the container's old slot, with the container as its first
        // child, and the page still holds three children.
        ViewGroup wrapper = (ViewGroup) page.getChildAt(1);
        assertSame(adContainer, wrapper.getChildAt(0));
        assertEquals(3, page.getChildCount());
        // The wrapper takes over the container's own LayoutParams object, and the container is set
        // to match the wrapper's width.
        assertSame(size, wrapper.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adContainer.getLayoutParams().width);
    }
}
