/*
 * Lays out its children in one horizontal row separated by gap and shrinks them all by one common
 * factor when the row is wider or taller than the space given. onMeasure measures each visible
 * child without constraints, computes the factor, measures the children again at exact scaled
 * sizes, and stores contentWidth, contentHeight and scaledGap. onLayout reads those fields to
 * place the row, so it depends on onMeasure having run first. GONE children take neither space nor
 * a gap.
 */
package com.dralerex.quiz.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.Styleable;

public class UniformLayout extends ViewGroup {
    /**
     * Settings for layouts built in code: gravity becomes contentGravity and gap is in pixels.
     */
    public static class LayoutSettings {
        public int gravity = 0;
        public int gap;
    }

    /**
     * scaledGap is the gap after scaling, set on each measure; contentWidth and contentHeight are
     * the row size.
     */
    public int scaledGap;
    public int contentWidth, contentHeight;
    /**
     * contentGravity 0 centers the row horizontally, 2 aligns it to the end, and other values keep
     * it at the start.
     */
    public int contentGravity = 0;
    public int gap = 0;

    public UniformLayout(Context context) {
        this(context, null, 0);
    }

    public UniformLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniformLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.UniformLayout);
        contentGravity = a.getInt(Styleable.UniformLayout_unscaled_content_gravity, 0);
        gap = a.getDimensionPixelSize(Styleable.UniformLayout_gap, 0);
        a.recycle();
    }

    public UniformLayout(Context context, LayoutSettings settings) {
        super(context);
        contentGravity = settings.gravity;
        gap = settings.gap;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int n = getChildCount();
        final int top = getPaddingTop();
        final int bot = b - t - getPaddingBottom();
        int x = getPaddingLeft();
        int w = r - l - x - getPaddingRight();
        int h = bot - top;
        int cw = contentWidth;
        int ch = contentHeight;
        // Horizontal placement applies only when the row is narrower than the space; a shorter row
        // is always centered vertically as a block.
        if (cw < w) {
            switch (contentGravity) {
                case 0:
                    x += (w - cw) / 2;
                    break;
                case 2:
                    x += w - cw;
            }
        }
        int y = top;
        if (ch < h) {
            y += (h - ch) / 2;
        }
        // All children share one top y, so shorter children sit at the top of the row.
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                int iw = v.getMeasuredWidth();
                int ih = v.getMeasuredHeight();
                v.layout(x, y, x + iw, y + ih);
                x += iw + scaledGap;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int n = getChildCount();
        
        final int maxW = Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        final int maxH = Math.max(0, View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        final int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int hMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int runningWidth = 0;
        int maxHeight = 0;
        int combinedState = 0;

        int vCount = 0;

        // Unspecified specs let each child report its natural size.
        int ws = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        
        for (int i = 0; i < n; i++) {
            final View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                vCount++;
                measureChild(v, ws, hs);
                int iw = v.getMeasuredWidth();
                runningWidth += iw;
                int ih = v.getMeasuredHeight();
                maxHeight = Math.max(maxHeight, ih);
                combinedState = combineMeasuredStates(combinedState, v.getMeasuredState());
            }
        }

        // Gaps count only between visible children.
        if (vCount > 1) {
            runningWidth += (vCount - 1) * gap;
        }
        
        // k is the largest factor up to 1 that fits both limits: two 100 wide children with gap 20
        // make 220, so a maxW of 110 gives k 0.5, children of 50, a gap of 10 and a row of 110.
        float k = 1;
        
        if (hMode != View.MeasureSpec.UNSPECIFIED && maxHeight > 0) {
            k = Math.min(k, (float) maxH / maxHeight);
        }
        
        if (wMode != View.MeasureSpec.UNSPECIFIED && runningWidth > 0) {
            k = Math.min(k, (float) maxW / runningWidth);
        }
        
        if (k < 1) {
            scaledGap = (int) (gap * k);
            
            runningWidth = 0;
            maxHeight = 0;
            combinedState = 0;
            
            for (int i = 0; i < n; i++) {
                final View v = getChildAt(i);
                if (v.getVisibility() != View.GONE) {
                    // Children are forced to the scaled sizes with EXACTLY specs; each size is
                    // truncated.
                    int iw = (int) (v.getMeasuredWidth() * k);
                    int ih = (int) (v.getMeasuredHeight() * k);
                    int iws = View.MeasureSpec.makeMeasureSpec(iw, View.MeasureSpec.EXACTLY);
                    int ihs = View.MeasureSpec.makeMeasureSpec(ih, View.MeasureSpec.EXACTLY);
                    runningWidth += iw;
                    maxHeight = Math.max(maxHeight, ih);
                    v.measure(iws, ihs);
                    combinedState = combineMeasuredStates(combinedState, v.getMeasuredState());
                }
            }
            
            if (vCount > 1) {
                runningWidth += (vCount - 1) * scaledGap;
            }
        } else {
            scaledGap = gap;
        }

        contentWidth = runningWidth;
        contentHeight = maxHeight;

        // Adds padding and minimum sizes; the merged child state is shifted into the height bits
        // for the height.
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        runningWidth = Math.max(runningWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        setMeasuredDimension(
                resolveSizeAndState(runningWidth, widthMeasureSpec, combinedState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, combinedState << MEASURED_HEIGHT_STATE_SHIFT));
    }
}
