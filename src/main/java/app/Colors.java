/*
 * Copies one colour resource ID from the generated R into a constant here.
 */
package app;

import com.dralerex.russianleaders.R;

/**
 * Colour resources, as the generated R names them.
 */
public final class Colors {
    public static final int colorDarkAccent = R.color.colorDarkAccent;
}
