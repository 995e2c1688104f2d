/*
 * Parses a Lottie transform JSON object into a KeyframeSet. Members are matched by position in
 * NAMES. The anchor point is read from a nested object, and rotation parsing is shared by two keys
 * and given a usable first keyframe. After reading, each component that equals the identity
 * transform, or is missing, is replaced by null. Only the opacity values are passed through
 * unchanged.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
   /**
    * The case numbers in parse follow this order, so reordering the entries remaps which field
    * each member fills.
    */
   private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");
   private static final JsonReader.Options LAYER_NAMES = JsonReader.Options.of("");

   private TransformParser() {
   }

   /**
    * A missing value counts as identity, and an animated value never does, even if all its
    * keyframes are zero; only the first keyframe's start value is compared.
    */
   private static boolean isZeroAnchor(PointKeyframeSource value) {
      if (value != null) {
         if (value.isStatic() && value.getKeyframes().get(0).startValue.equals(0.0F, 0.0F)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * A split-dimension position is never treated as zero, even when it is static.
    */
   private static boolean isZeroPosition(AnimatableValue<PointF, PointF> value) {
      if (value != null) {
         if (!(value instanceof AnimatableSplitDimensionPathValue) && value.isStatic() && value.getKeyframes().get(0).startValue.equals(0.0F, 0.0F)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private static boolean isZeroRotation(AnimatableFloatValue value) {
      if (value != null) {
         if (value.isStatic() && value.getKeyframes().get(0).startValue.floatValue() == 0.0F) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * Identity for scale is (1,1), unlike the zero checks of the other components.
    */
   private static boolean isUnitScale(PointAnimation value) {
      if (value != null) {
         if (value.isStatic() && value.getKeyframes().get(0).startValue.equals(1.0F, 1.0F)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private static boolean isZeroSkewAngle(AnimatableFloatValue value) {
      if (value != null) {
         if (value.isStatic() && value.getKeyframes().get(0).startValue.floatValue() == 0.0F) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private static boolean isZeroSkew(AnimatableFloatValue value) {
      if (value != null) {
         if (value.isStatic() && value.getKeyframes().get(0).startValue.floatValue() == 0.0F) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public static KeyframeSet parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
      boolean isObject;
      // Input without an enclosing object is read from the reader's current position, with no
      // beginObject or endObject call.
      if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
         isObject = true;
      } else {
         isObject = false;
      }

      if (isObject) {
         reader.beginObject();
      }

      AnimatableFloatValue rotation = null;
      PointKeyframeSource anchorPoint = null;
      AnimatableValue<PointF, PointF> position = null;
      PointAnimation scale = null;
      AnimatableFloatValue skew = null;
      AnimatableFloatValue skewAngle = null;
      IntegerDataSource opacity = null;
      AnimatableFloatValue startOpacity = null;
      AnimatableFloatValue endOpacity = null;

      while(reader.hasNext()) {
         // A continue skips the rotation code after the switch, and a break reaches it; unknown
         // members are skipped whole.
         switch(reader.selectName(NAMES)) {
         case 0:
            // Only the first name in LAYER_NAMES is parsed as the anchor, and other nested members
            // are skipped; a repeated match overwrites the earlier anchor.
            reader.beginObject();

            while(reader.hasNext()) {
               if (reader.selectName(LAYER_NAMES) != 0) {
                  reader.skipName();
                  reader.skipValue();
               } else {
                  anchorPoint = PathValueParser.parsePath(reader, composition);
               }
            }

            reader.endObject();
            continue;
         case 1:
            position = PathValueParser.parseSplitPath(reader, composition);
            continue;
         case 2:
            scale = AnimatableValueParser.parseScale(reader, composition);
            continue;
         case 3:
            composition.addWarning("Lottie doesn't support 3D layers.");
            break;
         case 4:
            break;
         case 5:
            opacity = AnimatableValueParser.parseInteger(reader, composition);
            continue;
         case 6:
            startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
            continue;
         case 7:
            endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
            continue;
         case 8:
            skew = AnimatableValueParser.parseFloat(reader, composition, false);
            continue;
         case 9:
            skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
            continue;
         default:
            reader.skipName();
            reader.skipValue();
            continue;
         }

         // Cases 3 and 4 parse the rotation and make sure it has a usable first keyframe.
         rotation = AnimatableValueParser.parseFloat(reader, composition, false);
         // After this, keyframe 0 exists and has a start value, which the zero check below reads.
         // An empty list gains a constant 0 keyframe ending at the composition's end frame.
         if (rotation.getKeyframes().isEmpty()) {
            rotation.getKeyframes().add(new AnimationKeyframe(composition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(composition.getEndFrame())));
         } else if (rotation.getKeyframes().get(0).startValue == null) {
            // Only the first keyframe is replaced; later keyframes stay as parsed.
            rotation.getKeyframes().set(0, new AnimationKeyframe<>(composition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(composition.getEndFrame())));
         }
      }

      if (isObject) {
         reader.endObject();
      }

      // For example, a static position of (0,0) and a static scale of (1,1) both become null,
      // while opacity, startOpacity and endOpacity pass through even when missing.
      PointKeyframeSource finalAnchorPoint = isZeroAnchor(anchorPoint) ? null : anchorPoint;
      AnimatableValue<PointF, PointF> finalPosition = isZeroPosition(position) ? null : position;
      AnimatableFloatValue finalRotation = isZeroRotation(rotation) ? null : rotation;
      PointAnimation finalScale = isUnitScale(scale) ? null : scale;
      AnimatableFloatValue finalSkew = isZeroSkew(skew) ? null : skew;
      AnimatableFloatValue finalSkewAngle = isZeroSkewAngle(skewAngle) ? null : skewAngle;
      // In this constructor call scale comes before rotation, and opacity before the start and end
      // opacities.
      return new KeyframeSet(finalAnchorPoint, finalPosition, finalScale, finalRotation, opacity, startOpacity, endOpacity, finalSkew, finalSkewAngle);
   }
}
