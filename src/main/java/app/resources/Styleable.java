/*
 * Copies the attribute arrays and indexes of the app's two custom views from the generated R.
 */
package app.resources;

import com.dralerex.russianleaders.R;

/**
 * Attribute sets of the app's own views, as the generated R names them.
 */
public final class Styleable {
    public static final int[] ScalableTextView = R.styleable.ScalableTextView;
    /**
     * Each index points into the ScalableTextView array and is meant for a TypedArray obtained
     * with that same array.
     */
    public static final int ScalableTextView_align = R.styleable.ScalableTextView_align;
    public static final int ScalableTextView_gravity = R.styleable.ScalableTextView_gravity;
    public static final int ScalableTextView_maxFontSize = R.styleable.ScalableTextView_maxFontSize;
    public static final int ScalableTextView_minFontSize = R.styleable.ScalableTextView_minFontSize;
    public static final int ScalableTextView_text = R.styleable.ScalableTextView_text;
    public static final int ScalableTextView_widthExcess = R.styleable.ScalableTextView_widthExcess;
    /**
     * UniformLayout has its own array; its indexes are not interchangeable with
     * ScalableTextView's.
     */
    public static final int[] UniformLayout = R.styleable.UniformLayout;
    public static final int UniformLayout_gap = R.styleable.UniformLayout_gap;
    public static final int UniformLayout_unscaled_content_gravity = R.styleable.UniformLayout_unscaled_content_gravity;
}
