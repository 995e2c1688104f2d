/*
 * Checks that ToastHelper shows one toast at a time: a second show while the first is up makes no
 * new toast, and once the platform reports the first hidden, the next show goes through. The hide
 * is simulated by calling onToastHidden on every Toast.Callback registered on the helper's private
 * toast, reached by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The one-at-a-time toast, on a platform whose text toasts carry no view. */
@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void showsAToastAndTheNextOnceTheFirstIsHidden() throws Exception {
        // Initializes AdCoreConfig with the application before the helper is first fetched.
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), AdCoreConfig.getConfig());
        ToastHelper helper = ToastHelper.getInstance();
        helper.show("first");
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        helper.show("second");
        // The count is still one, so the second text was not shown while the first was up.
        assertEquals(1, ShadowToast.shownToastCount());

        // the platform hides the first toast
        Field toastField = ToastHelper.class.getDeclaredField("toast");
        toastField.setAccessible(true);
        // mCallbacks is Toast's private list of callbacks added through addCallback.
        Field callbacks = Toast.class.getDeclaredField("mCallbacks");
        callbacks.setAccessible(true);
        // Calls each registered callback, as the platform would when the toast goes away.
        for (Object callback : (List<?>) callbacks.get(toastField.get(helper))) {
            ((Toast.Callback) callback).onToastHidden();
        }
        helper.show("third");
        // With the first toast hidden, the third text is shown.
        assertEquals("third", ShadowToast.getTextOfLatestToast());
    }
}
