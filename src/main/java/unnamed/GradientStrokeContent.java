/*
 * Draws a Lottie stroke whose paint uses a linear or radial gradient. The gradient's start point,
 * end point and colors are each driven by a keyframe animation that reports updates back to this
 * content. On each draw the current shader is fetched from a cache keyed by the quantized progress
 * of the three animations, built only on a miss, set on the paint, and then the base class strokes
 * the path. A color callback added through addValueCallback overrides the animated colors when
 * shaders are built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends BaseStrokeContent {
   private final String name;
   private final boolean hidden;
   /**
    * Entries are never evicted, so up to one shader per distinct key builds up over the animation.
    */
   private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
   private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
   private final RectF boundsRect = new RectF();
   private final GradientType gradientType;
   private final AbstractKeyframeAnimation<com.airbnb.lottie.model.content.c, com.airbnb.lottie.model.content.c> colorAnimation;
   private final AbstractKeyframeAnimation<PointF, PointF> startPointAnimation;
   private final AbstractKeyframeAnimation<PointF, PointF> endPointAnimation;
   private final int cacheSteps;
   @Nullable
   private ValueCallbackKeyframeAnimation colorCallback;
   private static final int GRADIENT_RESOLUTION = 32;

   public GradientStrokeContent(final LottieDrawable drawable, final com.airbnb.lottie.model.layer.a layer, final com.airbnb.lottie.model.content.e stroke) {
      super(drawable, layer, stroke.b().toPaintCap(), stroke.g().toPaintJoin(), stroke.i(), stroke.k(), stroke.m(), stroke.h(), stroke.c());
      this.name = stroke.j();
      this.gradientType = stroke.f();
      this.hidden = stroke.n();
      // Steps are the composition duration divided by 32, truncated; a duration of 2000 gives 62.
      // A duration under 32 gives 0 steps, so every key is 17 and one shader serves all frames.
      this.cacheSteps = (int)(drawable.getComposition().getDuration() / GRADIENT_RESOLUTION);
      this.colorAnimation = stroke.e().createAnimation();
      // Each animation calls back into this content when its value changes.
      this.colorAnimation.addUpdateListener(this);
      layer.i(this.colorAnimation);
      this.startPointAnimation = stroke.l().createAnimation();
      this.startPointAnimation.addUpdateListener(this);
      layer.i(this.startPointAnimation);
      this.endPointAnimation = stroke.d().createAnimation();
      this.endPointAnimation.addUpdateListener(this);
      layer.i(this.endPointAnimation);
   }

   // Key for the gradient caches, built from the progress of the point and color animations.
   private int getCacheKey() {
      // Each progress is rounded to a step index. A zero index is left out rather than multiplied
      // in, which would zero the hash. With 62 steps and progresses 0.5, 0 and 1, the indices are
      // 31, 0 and 62, giving 527 × 31 = 16337, then 16337 × 31 × 62 = 31399714. Different triples
      // can share a key: (1,0,2) and (1,2,0) both give 527 × 31 × 2.
      int startRound = Math.round(this.startPointAnimation.getProgress() * this.cacheSteps);
      int endRound = Math.round(this.endPointAnimation.getProgress() * this.cacheSteps);
      int colorRound = Math.round(this.colorAnimation.getProgress() * this.cacheSteps);
      int hash;
      if (startRound != 0) {
         hash = 527 * startRound;
      } else {
         hash = 17;
      }

      if (endRound != 0) {
         hash = hash * 31 * endRound;
      }

      if (colorRound != 0) {
         hash = hash * 31 * colorRound;
      }

      return hash;
   }

   private LinearGradient getLinearGradient() {
      int key = this.getCacheKey();
      // A hit returns the shader built for an earlier frame with the same key, even when the exact
      // point values differ slightly.
      LinearGradient gradient = this.linearGradientCache.get(key);
      if (gradient != null) {
         return gradient;
      } else {
         PointF startPoint = this.startPointAnimation.getValue();
         PointF endPoint = this.endPointAnimation.getValue();
         com.airbnb.lottie.model.content.c gradientColor = this.colorAnimation.getValue();
         // Colors pass through resolveColors so a color callback overrides them; the stop
         // positions are used unchanged.
         gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, this.resolveColors(gradientColor.a()), gradientColor.b(), Shader.TileMode.CLAMP);
         this.linearGradientCache.put(key, gradient);
         return gradient;
      }
   }

   private RadialGradient getRadialGradient() {
      int key = this.getCacheKey();
      RadialGradient gradient = this.radialGradientCache.get(key);
      if (gradient != null) {
         return gradient;
      } else {
         PointF startPoint = this.startPointAnimation.getValue();
         PointF endPoint = this.endPointAnimation.getValue();
         com.airbnb.lottie.model.content.c gradientColor = this.colorAnimation.getValue();
         int[] colors = this.resolveColors(gradientColor.a());
         float[] positions = gradientColor.b();
         float x = startPoint.x;
         float y = startPoint.y;
         // The start point is the center, and the radius is its distance to the end point: start
         // (0,0) and end (3,4) give a radius of 5.
         gradient = new RadialGradient(x, y, (float)Math.hypot(endPoint.x - x, endPoint.y - y), colors, positions, Shader.TileMode.CLAMP);
         this.radialGradientCache.put(key, gradient);
         return gradient;
      }
   }

   // Replaces the colors with those of the color callback, if one is set.
   private int[] resolveColors(int[] colors) {
      // When the lengths match, the array passed in is overwritten in place; otherwise a new array
      // of the callback's length is allocated. A null element from the callback throws
      // NullPointerException on unboxing.
      if (this.colorCallback != null) {
         Integer[] callbackColors = (Integer[])this.colorCallback.getValue();
         int index;
         if (colors.length == callbackColors.length) {
            for(index = 0; index < colors.length; ++index) {
               colors[index] = callbackColors[index];
            }
         } else {
            colors = new int[callbackColors.length];

            for(index = 0; index < callbackColors.length; ++index) {
               colors[index] = callbackColors[index];
            }
         }
      }

      return colors;
   }

   @Override
   public void drawContent(Canvas canvas, Matrix matrix, int alpha) {
      // A hidden stroke draws nothing at all, and the base class drawing is skipped too.
      if (!this.hidden) {
         this.drawInto(this.boundsRect, matrix, false);
         Shader shader;
         if (this.gradientType == GradientType.LINEAR) {
            shader = this.getLinearGradient();
         } else {
            shader = this.getRadialGradient();
         }

         // The shader gets the same matrix as the draw call, so gradient points are transformed
         // like the stroke path.
         shader.setLocalMatrix(matrix);
         this.paint.setShader(shader);
         super.drawContent(canvas, matrix, alpha);
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable ValueEvaluator<T> callback) {
      super.addValueCallback(property, callback);
      // Only the color property touches colorCallback. Any previous callback animation is handed
      // to the layer before it is replaced. A null callback clears it, so resolveColors falls back
      // to the animated colors.
      if (property == com.airbnb.lottie.n.F) {
         if (this.colorCallback != null) {
            this.layer.C(this.colorCallback);
         }

         if (callback == null) {
            this.colorCallback = null;
         } else {
            this.colorCallback = new ValueCallbackKeyframeAnimation<>(callback);
            this.colorCallback.addUpdateListener(this);
            this.layer.i(this.colorCallback);
         }
      }

   }
}
