/*
 * Opens the home page, has its bridge launch the game activity, and builds that activity from the
 * started intent. It then plays the engine's side through CocosBridgeHandle.call, covering
 * storage, toasts, ad loads, lifecycle events, back handling and what remains after destroy. A
 * second test loads a feed ad through FeedAdLoader, fires the worker's own listener, and checks
 * that the reported height follows content added later. The main looper is idled after each step
 * so work the calls post there has run before the checks.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.cocos.feed_display_support.FeedAdLoader;
import com.syvetor.business.router.cocos.CocosGameActivity;
import com.syvetor.business.router.cocos.CocosServiceImpl;
import com.syvetor.business.router.cocos.GameCallbackImpl;
import com.syvetor.main.MainActivity;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.IAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The game: the home page's launch opens the game page, whose engine calls reach the app through the Cocos bridge. */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    /**
     * Calls the bridge as the engine would, with a null third argument, then runs any main-looper
     * work the call posted.
     */
    private static String engineCall(String method, String json) {
        String result = CocosBridgeHandle.call(method, json, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void launchedGamePageAnswersTheEngine() throws Exception {
        MainActivity main = HomePageTest.openMain();
        // The launch call only records the started intent; the test builds the activity from it
        // itself.
        HomePageTest.call(HomePageTest.homeWebView(main), "launch", "{\"\":\"/cocos/CocosGameActivity\"}");
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CocosGameActivity.class.getName(), game.getComponent().getClassName());
        // setup runs create, start and resume, so the game page exists before the engine calls
        // below.
        ActivityController<CocosGameActivity> controller = Robolectric.buildActivity(CocosGameActivity.class, game).setup();

        assertEquals("true", engineCall("setItem", "{\"\":\"level-3\"}"));
        assertEquals("level-3", engineCall("getItem", "{\"\":\"level-3\"}"));
        engineCall("toast", "{\"\":\"first\"}");
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        engineCall("toast", "{\"\":\"second\"}");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // A toast with empty text is not shown, so the count stays at 2.
        engineCall("toast", "{\"\":\"\"}");
        assertEquals(2, ShadowToast.shownToastCount());
        // An unknown method answers an empty string instead of throwing.
        assertEquals("", engineCall("noSuchMethod", "{}"));

        // launchedGames is static and outlives each test, so it is cleared before counting.
        CocosServiceImpl.launchedGames.clear();
        engineCall("loadAdView", "{\"\":\"301\"}");
        engineCall("loadAdView", "{\"\":\"302\"}");
        // The two entries arrive asynchronously, so the test polls for up to 5 seconds instead of
        // idling the looper once.
        long deadline = System.currentTimeMillis() + 5000;
        while (CocosServiceImpl.launchedGames.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(2, CocosServiceImpl.launchedGames.size());
        // The first entry must contain the same JSON reply that the home page's loadAdView test
        // expects.
        assertTrue(CocosServiceImpl.launchedGames.get(0).contains("{\"\":2}"));

        // sentEvents is static too, so the event counts below are taken relative to its size here.
        int events = GameCallbackImpl.sentEvents.size();
        // A pause followed by a resume sends two events.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(events + 2, GameCallbackImpl.sentEvents.size());
        // With back handling enabled, a back press becomes one more event and the activity stays
        // open; once it is disabled, back finishes the activity.
        engineCall("enableOnBackpressed", "{\"\":true}");
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(events + 3, GameCallbackImpl.sentEvents.size());
        assertFalse(controller.get().isFinishing());
        engineCall("enableOnBackpressed", "{\"\":false}");
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // After destroy the stored item reads back empty, so values set through the bridge do not
        // outlive the game page.
        assertEquals("", engineCall("getItem", "{\"\":\"level-3\"}"));
    }

    @Test
    public void feedAdHeightIsReportedOnceItsContentIsLaidOut() throws Exception {
        CocosGameActivity game = Robolectric.buildActivity(CocosGameActivity.class).setup().get();
        // The activity is built without an intent, and its first fragment is taken to be the
        // GamePage.
        CocosGameActivity.GamePage page = (CocosGameActivity.GamePage) game.getSupportFragmentManager().getFragments().get(0);
        List<String> answers = new ArrayList<>();
        FeedAdLoader loader = new FeedAdLoader(page.getFeedAdContainer(), game);
        JSONObject ad = new JSONObject("{\"\":\"303\"}");
        // answers collects every reply the loader sends back for this ad, in order.
        AdWorker worker = loader.loadAd(ad, answers::add);
        // the SDK fills the ad; the game places it, and only then does the ad's content come in
        Field listener = AdWorker.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((IAdListener) listener.get(worker)).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        loader.updateLayout(ad);
        shadowOf(Looper.getMainLooper()).idle();
        // A 100x50 child is added to the banner container only after placement. The last answer
        // must report 50, so the height is read once this content arrives.
        worker.n0().getBannerContainer().addView(new View(game), 100, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"\":50}", answers.get(answers.size() - 1));
    }
}
