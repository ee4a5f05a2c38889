/*
 * Positions below threshold take 3 columns and the rest take 2; with threshold 2, positions 0 and
 * 1 take 3.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

public class ThresholdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int threshold;

    public ThresholdSpanSizeLookup(MenuBuilder menuBuilder, int threshold) {
        this.threshold = threshold;
    }

    @Override
    public int getSpanSize(int position) {
        return (position < this.threshold) ? 3 : 2;
    }
}
