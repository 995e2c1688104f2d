/*
 * Checks that TextFormatter.wrapText, given a wrap width narrower than any single glyph, still
 * finishes and puts each character on its own line.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFormatterTest {

    @Test
    public void glyphWiderThanTheWrapWidthGetsALineOfItsOwn() throws InterruptedException {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // At 100 px text, each letter is far wider than the 10 px wrap width.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        Thread wrapping = new Thread(() -> TextFormatter.wrapText(tv, "ab", 10));
        // A daemon thread with a bounded join: if wrapping never ends, the assertion fails instead
        // of the run hanging.
        wrapping.setDaemon(true);
        wrapping.start();
        wrapping.join(5000);
        assertEquals("a\nb", tv.getText().toString());
    }
}
