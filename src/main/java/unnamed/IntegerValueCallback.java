/*
 * Integer value callback that interpolates between a frame's start and end values and adds the
 * static value on top.
 */
package unnamed;

public class IntegerValueCallback extends ValueEvaluator<Integer> {
   public Integer getStaticValue(ProgressSource<Integer> frameInfo) {
      // getValue calls this on every frame, so without a static value every interpolation fails
      // with IllegalArgumentException.
      if (this.staticValue == null) {
         throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
      } else {
         return this.staticValue;
      }
   }

   @Override
   public Integer getValue(ProgressSource<Integer> frameInfo) {
      return MathUtils.lerp(frameInfo.getStartValue().intValue(), frameInfo.getEndValue().intValue(), frameInfo.getProgress()) + this.getStaticValue(frameInfo).intValue();
   }
}
