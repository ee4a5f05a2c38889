package app.util;

import android.animation.TimeInterpolator;

/**
 * Interpolator that does not output any values (always zero)
 * while the input value is below a certain threshold and then interpolates
 * normally in the remaining range [threshold..1]
 *
 */

public class ThresholdInterpolator implements TimeInterpolator
    {
    public final TimeInterpolator delegate;
    public final float offset;
    public final float scale;

  /**
   * This interpolator maps an input interval [0..1] onto [0..0] and [a..1],
   * i.e. it will always return 0 if the input falls within the interval
   * limited by the specified offset value, then use the specified delegate
   * interpolator to map the range [a..1] back to [0..1].
   *
   * @param delegate    the delegate interpolator whose input, in the range [a..1],
   *                    will be mapped to [0..1]
   * @param offset      A non-negative threshold value
   * @param base        The base threshold value
   */
    public ThresholdInterpolator(final TimeInterpolator delegate, final int offset, final int base)
      {
      this.delegate = delegate;
      // A base of 0 or less becomes 1 and a negative offset becomes 0, so b + t is at least 1 and
      // offset stays in [0..1). Example: offset 1, base 3 gives 0.25 and scale 4/3.
      final int b = (base > 0) ? base : 1;
      final int t = (offset >= 0) ? offset : 0;
      this.offset = (float) t/(b + t); // offset value to shift input range
      this.scale = 1f/(1f - this.offset); // scale factor to map input [a..1] to [0..1]
      }


    @Override
    public float getInterpolation(final float rawInput)
      {
      float effectiveInput;
      if (rawInput < offset)
        {
        return 0f;
        }  // if (rawInput < offset)
      else if (rawInput >= 1f)
        {
        // Inputs at or above 1 are clamped to 1.
        effectiveInput = 1f;
        }  // else if (rawInput >= 1f)
      else
        {
        // Map input range from [offset..1] to [0..1]
        effectiveInput = (rawInput - offset)*scale;
        }  // else [!(rawInput >= 1f)]
      // With no delegate the mapping is linear.
      return (delegate != null) ? delegate.getInterpolation(effectiveInput) : effectiveInput;
      }  // public float getInterpolation(final float rawInput)

    } // class ThresholdInterpolator
