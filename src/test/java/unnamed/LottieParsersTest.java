/*
 * Checks the app's keyframe and value parsers against small Lottie JSON snippets read through
 * Lottie's moshi JsonReader. A composition with frames 0 to 10 and nothing else gives the parsers
 * the frame range that keyframe times are measured against. The tests cover path keyframes scaled
 * by screen density and animated and static floats. They also cover integer opacity, scale
 * percentages, gradient strokes with a dash, and colours without alpha.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.util.Collections;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LottieParsersTest {

    private static JsonReader json(String s) {
        // Wraps the string in an okio Buffer, so each call gets a new reader positioned at the
        // start.
        return JsonReader.of(new Buffer().writeUtf8(s));
    }

    // frames 0..10
    private static LottieComposition composition() {
        LottieComposition composition = new LottieComposition();
        // Frame rate 30 with an empty bounds rectangle and empty collections; only the frame range
        // matters to these tests.
        composition.init(new Rect(), 0f, 10f, 30f, Collections.emptyList(), new LongSparseArray<>(), Collections.emptyMap(),
                Collections.emptyMap(), new SparseArrayCompat<>(), Collections.emptyMap(), Collections.emptyList());
        return composition;
    }

    @Test
    public void pathKeyframeHasACurveOnlyBetweenDistinctPoints() throws Exception {
        // Points are multiplied by the screen density, so the expectations use it instead of fixed
        // numbers.
        float d = GraphicsUtils.getDensity();
        PathKeyframe moving = KeyframeParser.parse(json("{\"t\":0,\"s\":[1,2],\"e\":[4,6]}"), composition());
        assertEquals(new PointF(d, 2 * d), moving.startValue);
        assertEquals(new PointF(4 * d, 6 * d), moving.endValue);
        // Distinct start and end points give the keyframe a path between them.
        assertNotNull(moving.getPath());

        // Equal start and end points leave the path null.
        assertNull(KeyframeParser.parse(json("{\"t\":0,\"s\":[1,2],\"e\":[1,2]}"), composition()).getPath());

        // "h":1 marks a hold: the end value equals the start value, and t becomes the start frame.
        PathKeyframe held = KeyframeParser.parse(json("{\"t\":3,\"s\":[1,2],\"e\":[4,6],\"h\":1}"), composition());
        assertEquals(held.startValue, held.endValue);
        assertEquals(3f, held.startFrame, 0);
    }

    @Test
    public void animatedFloatInterpolatesBetweenParsedKeyframes() throws Exception {
        LottieComposition composition = composition();
        AnimatableFloatValue value = AnimatableValueParser.parseFloat(
                json("{\"k\":[{\"t\":0,\"s\":[0],\"e\":[100]},{\"t\":10}]}"), composition, false);
        assertEquals(1, value.getKeyframes().size());  // the last keyframe only marks the end frame
        // The first keyframe's end frame is taken from the next keyframe's t.
        assertEquals(10f, value.getKeyframes().get(0).endFrame, 0);
        FloatKeyframeAnimation animation = value.createAnimation();
        animation.setProgress(0.5f);
        // Halfway through frames 0 to 10, from 0 to 100, the value is 50.
        assertEquals(50f, animation.getFloatValue(), 0.001);

        // A bare number under k gives a static value.
        AnimatableFloatValue constant = AnimatableValueParser.parseFloat(json("{\"k\":7}"), composition, false);
        assertTrue(constant.isStatic());
        assertEquals(7f, constant.createAnimation().getValue(), 0);

        AbstractKeyframeAnimation<Integer, Integer> opacity = AnimatableValueParser.parseInteger(
                json("{\"k\":[{\"t\":0,\"s\":[20],\"e\":[40]},{\"t\":10}]}"), composition).createAnimation();
        opacity.setProgress(0.5f);
        // From 20 to 40 at progress 0.5 the value is 30.
        assertEquals(Integer.valueOf(30), opacity.getValue());
    }

    @Test
    public void scaleParserReadsPercentages() throws Exception {
        // Values are percentages: 50 and 200 become 0.5 and 2, times the second argument 2f gives
        // 1 and 4; the third value is not compared.
        ScaleFactors scale = PointParser.INSTANCE.parse(json("[50, 200, 100]"), 2f);
        assertTrue(scale.equals(1f, 4f));
    }

    @Test
    public void gradientStrokeReadsColorStopsAndRepeatsASingleDash() throws Exception {
        LottieComposition composition = composition();
        // Two colour stops, each given as position, r, g, b: 0 → (1,0,0) red and 1 → (0,0,1) blue;
        // "t":1 selects linear; one dash of length 4.
        JsonReader reader = json("{\"t\":1,\"g\":{\"p\":2,\"k\":{\"k\":[0,1,0,0,1,0,0,1]}},\"d\":[{\"n\":\"d\",\"v\":{\"k\":4}}]}");
        // The parser is called inside the object, so the opening brace is consumed here first.
        reader.beginObject();
        GradientStroke stroke = GradientStrokeParser.parse(reader, composition);
        assertEquals(GradientType.LINEAR, stroke.getGradientType());
        int[] colors = stroke.getGradientColor().getKeyframes().get(0).startValue.getColors();
        assertEquals(Color.RED, colors[0]);
        assertEquals(Color.BLUE, colors[1]);
        // A single dash value is repeated, so the pattern has 2 entries.
        assertEquals(2, stroke.getLineDashPattern().size());
        // Parsing a dash pattern also marks the composition as having one.
        assertTrue(composition.hasDashPattern());
    }

    @Test
    public void colorWithoutAlphaIsOpaque() throws Exception {
        // Three components without a fourth give full alpha, so [1,0,0] is opaque red.
        assertEquals(Integer.valueOf(Color.RED), AnimatableValueParser.parseColor(json("{\"k\":[1,0,0]}"), composition()).createAnimation().getValue());
    }
}
