/*
 * Gives each grid position the span stored at that index in spanSizes. Positions outside the
 * array, including negative ones, take 2 columns.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

public class ArraySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int[] spanSizes;

    public ArraySpanSizeLookup(MenuBuilder menuBuilder, int[] spanSizes) {
        this.spanSizes = spanSizes;
    }

    @Override
    public int getSpanSize(int position) {
        if (position >= 0 && position < spanSizes.length) {
            return spanSizes[position];
        }
        return 2;
    }
}
