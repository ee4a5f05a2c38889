package app.util;

import android.view.animation.Interpolator;

/**
 * Back In/Out Interpolator which overshoots slightly below and above the target values
 */

public class BackInOutInterpolator implements Interpolator
    {
    private static final float factor = 2.5949094f; // Actual overshoot factor

    @Override
    public float getInterpolation(final float t)
      {
      float s = t;
      // The input is split into halves at 0.5. It maps 0 to 0, 0.5 to 0.5 and 1 to 1, dipping
      // below 0 early and above 1 late.
      s *= 2f;
      if (s < 1f)
        {
        return ((factor+1f)*s - factor)*(s*s)/2f;
        }
      else
        {
        s -= 2;
        return (((factor+1f)*s + factor)*(s*s)/2f + 1f);
        }  // else [!(s < 1f)]
      }  // public float getInterpolation(final float t)

    } // class BackInOutInterpolator
