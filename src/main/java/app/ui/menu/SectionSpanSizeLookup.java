/*
 * For anchor 5: positions below 4 and position 5 take 6 columns, positions 4 and 6 take 3, and
 * positions from 7 on take 4.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int anchor;

    public SectionSpanSizeLookup(MenuBuilder menuBuilder, int anchor) {
        this.anchor = anchor;
    }

    @Override
    public int getSpanSize(int position) {
        return (position >= anchor + 2) ? 4 : ((position >= anchor - 1 && position != anchor) ? 3 : 6);
    }
}
