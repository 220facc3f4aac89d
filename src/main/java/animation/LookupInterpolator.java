/*
 * Maps an animation fraction to an output by linear interpolation between evenly spaced key values
 * given by a subclass, clamping inputs at or beyond 0 and 1 to 0 and 1.
 */
package animation;

import android.view.animation.Interpolator;

import app.util.CommonHelpers;

public abstract class LookupInterpolator implements Interpolator {
   public final float[] keyValues;
   public final float step;

   public LookupInterpolator(float[] keyValues) {
      this.keyValues = keyValues;
      this.step = 1.0F / (float)(keyValues.length - 1);
   }

   @Override
   public final float getInterpolation(float input) {
      if (input >= 1.0F) {
         return 1.0F;
      } else if (input <= 0.0F) {
         return 0.0F;
      } else {
         float[] values = this.keyValues;
         // Picks the segment the input falls in, capped at the last one; with 5 values and input
         // 0.6 this gives min(2, 3) = 2.
         int index = Math.min((int)((float)(values.length - 1) * input), values.length - 2);
         float fraction = CommonHelpers.solveForX(index, this.step, input, this.step);
         float start = values[index];
         // Linear blend between the segment's two end values.
         return (values[index + 1] - start) * fraction + start;
      }
   }
}
