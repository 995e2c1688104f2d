/*
 * Holds the keyframe animations of one layer transform (anchor, position, scale, rotation,
 * opacity, start and end opacity, skew and skew angle) and turns their current values into an
 * android.graphics.Matrix. The constructor builds each animation from the matching KeyframeSet
 * entry and leaves it null when that entry is absent. setProgress then drives every present
 * animation to the same progress, and getMatrix reads their values. addListener and
 * addAnimationsTo wire the animations to a listener and to a layer, and addValueCallback replaces
 * or creates an animation so that a callback supplies its values.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

public class AnimatableTransform {
  @NonNull private AbstractKeyframeAnimation<?, PointF> anchor;
  @NonNull private AbstractKeyframeAnimation<PointF, PointF> position;
  @NonNull private AbstractKeyframeAnimation<ScaleFactors, ScaleFactors> scale;
  @NonNull private AbstractKeyframeAnimation<Float, Float> rotation;
  @NonNull private AbstractKeyframeAnimation<Integer, Integer> opacity;
  @Nullable private AbstractKeyframeAnimation<?, Float> startOpacity;
  @Nullable private AbstractKeyframeAnimation<?, Float> endOpacity;
  @Nullable private FloatKeyframeAnimation skewAngle;
  @Nullable private FloatKeyframeAnimation skew;
  /**
   * Both getMatrix overloads reuse this single matrix, and each call resets and refills it, so a
   * returned Matrix changes on the next call and must be copied if it is kept.
   */
  private final Matrix matrix = new Matrix();
  /**
   * These scratch matrices and the nine-value buffer are used only by the skew step of getMatrix.
   */
  private final Matrix rotationMatrix;
  private final Matrix skewMatrix;
  private final Matrix skewRotationMatrix;
  private final float[] matrixValues;

  public AnimatableTransform(KeyframeSet keyframeSet) {
    if (keyframeSet.getPosition() == null) {
      position = null;
    } else {
      position = keyframeSet.getPosition().createAnimation();
    }
    if (keyframeSet.getAnchor() == null) {
      anchor = null;
    } else {
      anchor = keyframeSet.getAnchor().createAnimation();
    }
    if (keyframeSet.getScale() == null) {
      scale = null;
    } else {
      scale = keyframeSet.getScale().createAnimation();
    }
    if (keyframeSet.getRotation() == null) {
      rotation = null;
    } else {
      rotation = keyframeSet.getRotation().createAnimation();
    }
    if (keyframeSet.getSkew() == null) {
      skew = null;
    } else {
      skew = keyframeSet.getSkew().createAnimation();
    }
    // The skew scratch objects are created only when a skew animation exists. getMatrix touches
    // them only when skew is non-null, and addValueCallback changes skew only when it is already
    // set, so they are present whenever skew is.
    if (skew != null) {
      rotationMatrix = new Matrix();
      skewMatrix = new Matrix();
      skewRotationMatrix = new Matrix();
      matrixValues = new float[9];
    } else {
      rotationMatrix = null;
      skewMatrix = null;
      skewRotationMatrix = null;
      matrixValues = null;
    }
    if (keyframeSet.getSkewAngle() == null) {
      skewAngle = null;
    } else {
      skewAngle = keyframeSet.getSkewAngle().createAnimation();
    }

    if (keyframeSet.getOpacity() != null) {
      opacity = keyframeSet.getOpacity().createAnimation();
    }

    if (keyframeSet.getStartOpacity() != null) {
      startOpacity = keyframeSet.getStartOpacity().createAnimation();
    } else {
      startOpacity = null;
    }

    if (keyframeSet.getEndOpacity() != null) {
      endOpacity = keyframeSet.getEndOpacity().createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Zeros the shared buffer before each matrix is written. setValues reads all nine entries, so a
   * value left from the previous matrix, such as the sine in MSKEW_X, would otherwise end up in
   * the next one.
   */
  private void resetSkewValues() {
    for (int i = 0; i < 9; i++) {
      matrixValues[i] = 0;
    }
  }

  /**
   * Hands each of the nine animations to layer.i in a fixed order, and passes null for any
   * animation that is absent.
   */
  public void addAnimationsTo(com.airbnb.lottie.model.layer.a layer) {
    layer.i(opacity);
    layer.i(startOpacity);
    layer.i(endOpacity);
    layer.i(position);
    layer.i(anchor);
    layer.i(scale);
    layer.i(rotation);
    layer.i(skew);
    layer.i(skewAngle);
  }

  /**
   * Adds the listener to every animation of this transform.
   */
  public void addListener(AbstractKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (anchor != null) {
      anchor.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  /**
   * Creates a Matrix based on the current values of this transform.
   */
  public Matrix getMatrix() {
    // Each pre operation multiplies on the right, so the last call acts first on a point. The
    // point is moved by minus the position, then scaled, skewed and rotated, and finally moved by
    // the anchor.
    matrix.reset();

    if (anchor != null) {
      PointF anchorPoint = anchor.getValue();
      // Zero offsets, zero rotation and unit scale are skipped because they would only concatenate
      // an identity.
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(anchorPoint.x, anchorPoint.y);
      }
    }

    if (rotation != null) {
      // A rotation installed by addValueCallback is a ValueCallbackKeyframeAnimation and is read
      // with getValue. Any other rotation animation is cast to FloatKeyframeAnimation and read as
      // a primitive float, so it must be that type.
      float rotationValue = rotation instanceof ValueCallbackKeyframeAnimation ? rotation.getValue() :
          ((FloatKeyframeAnimation) rotation).getFloatValue();
      if (rotationValue != 0) {
        matrix.preRotate(rotationValue);
      }
    }
    if (skew != null) {
      // The skew axis uses the angle 90 minus skewAngle, in degrees. Without a skewAngle
      // animation, cosine is 0 and sine is 1, the same values a skew angle of 0 gives. A skew of
      // 45 degrees gives a tangent of 1.
      float cosine = skewAngle == null ? 0 : (float)
          Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sine = skewAngle == null ? 1 : (float)
          Math.sin(Math.toRadians((-skewAngle.getFloatValue() + 90)));
      float tangent = (float)
          Math.tan(Math.toRadians(skew.getFloatValue()));


      resetSkewValues();
      matrixValues[Matrix.MSCALE_X] = cosine;
      matrixValues[Matrix.MSKEW_X] = sine;
      matrixValues[Matrix.MSKEW_Y] = -sine;
      matrixValues[Matrix.MSCALE_Y] = cosine;
      matrixValues[Matrix.MPERSP_2] = 1;
      rotationMatrix.setValues(matrixValues);

      resetSkewValues();
      matrixValues[Matrix.MSCALE_X] = 1;
      // In this shear matrix the tangent sits in MSKEW_Y, so x stays fixed and y gains tangent
      // times x.
      matrixValues[Matrix.MSKEW_Y] = tangent;
      matrixValues[Matrix.MSCALE_Y] = 1;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix.setValues(matrixValues);

      resetSkewValues();
      // The third matrix is the transpose of the first, and for the cosine and sine of one angle
      // that transpose is its inverse.
      matrixValues[Matrix.MSCALE_X] = cosine;
      matrixValues[Matrix.MSKEW_X] = -sine;
      matrixValues[Matrix.MSKEW_Y] = sine;
      matrixValues[Matrix.MSCALE_Y] = cosine;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewRotationMatrix.setValues(matrixValues);

      // These steps form inverse rotation times shear times rotation, which shears along the axis
      // rotated by the skew angle, and append the result to matrix. The order matters because
      // matrix products do not commute.
      skewMatrix.preConcat(rotationMatrix);
      skewRotationMatrix.preConcat(skewMatrix);
      matrix.preConcat(skewRotationMatrix);
    }
    if (scale != null) {
      ScaleFactors scaleValue = scale.getValue();
      if (scaleValue.getX() != 1 || scaleValue.getY() != 1) {
        matrix.preScale(scaleValue.getX(), scaleValue.getY());
      }
    }
    if (position != null) {
      PointF position = this.position.getValue();
      if (position.x != 0 || position.y != 0) {
        matrix.preTranslate(-position.x, -position.y);
      }
    }

    return matrix;
  }

  /**
   * Creates a Matrix from the current values of the transform, scaled by scaleFactor.
   */
  public Matrix getMatrix(float scaleFactor) {
    // Interpolates the transform by scaleFactor: the anchor offset and the rotation are multiplied
    // by it and each scale axis is raised to its power. Skew and the position translation are left
    // out. At scaleFactor 0 only the identity remains, and at 1 the anchor, scale and rotation
    // apply in full.
    PointF anchorPoint = this.anchor == null ? null : this.anchor.getValue();
    ScaleFactors scale = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (anchorPoint != null) {
      matrix.preTranslate(anchorPoint.x * scaleFactor, anchorPoint.y * scaleFactor);
    }
    if (scale != null) {
      double scaleX = (double) scale.getX();
      // The power interpolates scale multiplicatively: a scale of 4 with scaleFactor 0.5 gives 2,
      // and any scale with scaleFactor 0 gives 1.
      matrix.preScale((float) Math.pow(scaleX, (double) scaleFactor),
          (float) Math.pow(scale.getY(), (double) scaleFactor));
    }
    if (rotation != null) {
      float rotationValue = rotation.getValue();
      PointF positionPoint = position == null ? null : position.getValue();
      // The rotation pivots on the current position value, or on the origin when there is no
      // position animation.
      matrix.preRotate(
          rotationValue * scaleFactor,
          positionPoint == null ? 0 : positionPoint.x,
          positionPoint == null ? 0 : positionPoint.y);
    }

    return matrix;
  }

  @Nullable
  public AbstractKeyframeAnimation<?, Integer> getOpacity() {
    return opacity;
  }

  @Nullable
  public AbstractKeyframeAnimation<?, Float> getStartOpacity() {
    return startOpacity;
  }

  @Nullable
  public AbstractKeyframeAnimation<?, Float> getEndOpacity() {
    return endOpacity;
  }

  /**
   * Pushes one shared progress value into every animation that exists, so all parts of the
   * transform stay in step.
   */
  public void setProgress(float progress) {
    if (opacity != null) {
      opacity.setProgress(progress);
    }
    if (startOpacity != null) {
      startOpacity.setProgress(progress);
    }
    if (endOpacity != null) {
      endOpacity.setProgress(progress);
    }
    if (position != null) {
      position.setProgress(progress);
    }
    if (anchor != null) {
      anchor.setProgress(progress);
    }
    if (scale != null) {
      scale.setProgress(progress);
    }
    if (rotation != null) {
      rotation.setProgress(progress);
    }
    if (skew != null) {
      skew.setProgress(progress);
    }
    if (skewAngle != null) {
      skewAngle.setProgress(progress);
    }
  }

  /**
   * Returns true when property is one of the com.airbnb.lottie.n constants handled here, compared
   * by reference, and false otherwise. When position, anchor, scale, rotation or opacity is
   * absent, it gets a new ValueCallbackKeyframeAnimation seeded with a default (origin point,
   * default ScaleFactors, 0 or 100). When it exists, the callback is set on the existing
   * animation. The anchor's separate x and y callbacks apply only to a
   * SplitDimensionPathKeyframeAnimation anchor. Start opacity, end opacity, skew and skew angle
   * are handled only when already present. This method does not pass animations it creates to
   * addListener or addAnimationsTo.
   */
  public <T> boolean addValueCallback(T property, @Nullable ValueEvaluator<T> callback) {
    if (property == com.airbnb.lottie.n.e) {
      if (position == null) {
        position = new ValueCallbackKeyframeAnimation(callback, new PointF());
      } else {
        position.setValueCallback((ValueEvaluator<PointF>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.f) {
      if (anchor == null) {
        anchor = new ValueCallbackKeyframeAnimation(callback, new PointF());
      } else {
        anchor.setValueCallback((ValueEvaluator<PointF>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.g && anchor instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation) anchor).setXValueCallback((ValueEvaluator) callback);
      return true;
    } else if (property == com.airbnb.lottie.n.h && anchor instanceof SplitDimensionPathKeyframeAnimation) {
      ((SplitDimensionPathKeyframeAnimation) anchor).setYValueCallback((ValueEvaluator) callback);
      return true;
    } else if (property == com.airbnb.lottie.n.m) {
      if (scale == null) {
        scale = new ValueCallbackKeyframeAnimation(callback, new ScaleFactors());
      } else {
        scale.setValueCallback((ValueEvaluator<ScaleFactors>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.n) {
      if (rotation == null) {
        rotation = new ValueCallbackKeyframeAnimation(callback, 0f);
      } else {
        rotation.setValueCallback((ValueEvaluator<Float>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.c) {
      if (opacity == null) {
        opacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        opacity.setValueCallback((ValueEvaluator<Integer>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.A && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        startOpacity.setValueCallback((ValueEvaluator<Float>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.B && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
      } else {
        endOpacity.setValueCallback((ValueEvaluator<Float>) callback);
      }
      return true;
    } else if (property == com.airbnb.lottie.n.o && skew != null) {
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new AnimationKeyframe<>(0f)));
      }
      skew.setValueCallback((ValueEvaluator<Float>) callback);
      return true;
    } else if (property == com.airbnb.lottie.n.p && skewAngle != null) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new AnimationKeyframe<>(0f)));
      }
      skewAngle.setValueCallback((ValueEvaluator<Float>) callback);
      return true;
    }
    return false;
  }

}
