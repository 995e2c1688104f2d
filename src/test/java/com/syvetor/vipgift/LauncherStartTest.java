/*
 * Boots the app under Robolectric with native graphics, resolves the manifest's launcher activity
 * through the package manager and runs it through its startup lifecycle. It then lets the main
 * looper run any pending work. It prints the window's view tree, and the latest dialog's tree if
 * that dialog is showing. Finally it renders both into one bitmap and writes it as a PNG. The
 * dialog is drawn after the screen and centred on it, so it appears on top in the image.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts the app" (not a test of surefire's run: mvn -q test-compile exec:exec@start): the Application, then the
 * MAIN/LAUNCHER activity of the manifest; prints the screen (view tree with texts) and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares MAIN/LAUNCHER; the
        // assertion below turns that into a readable failure instead of a NullPointerException on
        // getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // asSubclass throws ClassCastException for a launcher entry that does not extend Activity,
        // instead of failing later inside buildActivity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume and then makes the activity visible, so
        // its decor view is attached to a window before it is dumped and drawn.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs work posted to the main looper during startup, so its effects are on screen before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + context.getClass().getName() + ", " + cls.getName());
        View screen = activity.getWindow().getDecorView();
        dump(screen, "  ");
        // Only the most recently created dialog is considered; any earlier dialog still showing is
        // neither dumped nor drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("  dialog " + dialog.getClass().getName());
            dump(top, "    ");
        }
        // createBitmap throws for a width or height of 0, so this relies on the decor view having
        // been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // Centres the dialog on the screen; for example a 480x800 screen and a 300x200 dialog
            // translate by (90, 300).
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The relative path resolves against the working directory, so a target folder must exist
        // there or FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Prints one line per view, depth first, with each child indented two spaces more than its
     * parent; TextViews and their subclasses also show their text in quotes.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
