/*
 * Gives 1 column to the positions two before and one after headerPosition and 2 columns to all
 * others; with headerPosition 5, positions 3 and 6 take 1.
 */
package app.ui.menu;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int headerPosition;

    public HeaderSpanSizeLookup(MenuBuilder menuBuilder, int headerPosition) {
        this.headerPosition = headerPosition;
    }

    @Override
    public int getSpanSize(int position) {
        return (position == this.headerPosition - 2 || position == this.headerPosition + 1) ? 1 : 2;
    }
}
