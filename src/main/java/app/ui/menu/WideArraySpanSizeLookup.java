/*
 * Each position takes the span stored at its index in spanSizes, and any position outside the
 * array takes 6 columns.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

public class WideArraySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int[] spanSizes;

    public WideArraySpanSizeLookup(MenuBuilder menuBuilder, int[] spanSizes) {
        this.spanSizes = spanSizes;
    }

    @Override
    public int getSpanSize(int position) {
        if (position >= 0 && position < spanSizes.length) {
            return spanSizes[position];
        }
        return 6;
    }
}
